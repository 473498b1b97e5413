package com.ads;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;
import com.qq.e.base.IInApp;

import java.lang.reflect.Method;
import java.util.HashMap;

import app.ad.box.AdConfigLoader;
import ad.manager.core.AdManager2;
import ad.manager.core.AdParams;
import ad.manager.core.AdManager;
import ad.manager.core.AdRequest;
import ad.manager.core.AdViewUtils;
import ad.manager.core.PayloadInfo;
import app.crypto.strings.Base64DecryptKt;

public class AdHostActivity extends Activity implements IInApp {

    private boolean firstResume = true;
    private AdManager.ADParamCallback adParamCallback;

    private void disableWindowAnimation(Activity activity){
        try{
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            activity.getWindow().getDecorView().setBackground(null);
        } catch (Throwable e){
            e.printStackTrace();
            return;
        }

        String optionsMethodName = NativeStringDecoder.decodeString(new byte[]{}, 224);
        Object options;
        Class<?> acCls;
        try {
            Method setsAc = Activity.class.getDeclaredMethod(optionsMethodName);
            setsAc.setAccessible(true);
            options = setsAc.invoke(activity);

            Class<?>[] acts = Activity.class.getDeclaredClasses();
            acCls = null;
            for (Class<?> acInac : acts) {
                if (acInac.getSimpleName().contains(Base64DecryptKt.decryptBase64(new byte[]{}, 51))) {
                    acCls = acInac;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        String doneMethodName = Base64DecryptKt.decryptBase64(new byte[]{}, 251);
        try {
            Method done = Activity.class.getDeclaredMethod(doneMethodName, acCls, ActivityOptions.class);
            done.setAccessible(true);
            done.invoke(activity, null, options);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w9z);
        Intent intent = getIntent();
        if (intent != null){
            String ext = intent.getStringExtra(NativeStringDecoder.decodeString(new byte[]{}, 192));
            HashMap<String, String> map = AdConfigLoader.parseJsonMap(ext);
            if (map == null){
                finish();
                return;
            }
            final int adId = Integer.parseInt(map.get(AdRequest.KEY_ID));
            AdManager2.getInstance().handleAdData(new AdParams(map));
            adParamCallback = new AdManager.ADParamCallback() {
                @Override
                public void onAdResult(AdRequest request, AdViewUtils type, PayloadInfo payload) {
                    if (type == AdViewUtils.CLOSED){
                        finish();
                    }
                }

                @Override
                public void onAdClicked(AdRequest request) {

                }

                @Override
                public void onNativeAdLoaded(AdRequest request) {

                }

                @Override
                public void onStatusChanged(AdRequest request, int status) {
                    if (status == AdRequest.STATUS_FINISHED) {
                        if (request.getRequestId() == adId) {
                            finish();
                        }
                    }
                }
            };
            AdManager.getInstance().addADParamCallback(adParamCallback);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().removeADParamCallback(adParamCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstResume){
            disableWindowAnimation(this);
        } else {
            firstResume = false;
        }
    }
}
