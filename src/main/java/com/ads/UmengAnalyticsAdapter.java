package com.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obrotix.AnalyticsHelper;
import com.m.codec.NativeStringDecoder;
import com.welbetra.DeviceInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

import app.dispatch.PlatformAdapter;
import ad.manager.tools.log.impl.AppLog;
import app.crypto.strings.Base64DecryptKt;
import app.common.text.builder.TextBuilder;

public class UmengAnalyticsAdapter extends PlatformAdapter {

    private static final String TAG = NativeStringDecoder.decodeString(new byte[]{}, 133);

    @Override
    public void onCreate(Activity act) {
    }


    @Override
    public void onResume(Activity act) {
    }

    @Override
    public void onPause(Activity act) {
    }

    @Override
    public void onDestroy(Activity act) {
    }

    @Override
    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean init(Context context) {
        AppLog.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 230), Base64DecryptKt.decryptBase64(new byte[]{}, 98));
        AnalyticsHelper.init(context);
        return true;
    }

    @Override
    public void pay(double money, double gameCoin, int gameVirtualCurrency) {
        UMGameAgent.pay(money, gameCoin, gameVirtualCurrency);
    }

    @Override
    public void pay(double money, String item, int number, double price, int gameVirtualCurrency) {
        UMGameAgent.pay(money, item, number, price, gameVirtualCurrency);
    }

    @Override
    public void event(Context context, String eventName) {
    }

    @Override
    public void event(Context context, String eventName, String label) {
    }

    @Override
    public void event(Context context, String event, HashMap<String, String> param) {

        String label = "";
        String eventId = event;

        HashMap<String, Object> params = new HashMap<String, Object>();

        if (event.equals(NativeStringDecoder.decodeString(new byte[]{}, 136))) {
            label = Base64DecryptKt.decryptBase64(new byte[]{}, 5);
        } else if (event.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 97))) {
            label = NativeStringDecoder.decodeString(new byte[]{}, 94);
        } else if (event.equals(NativeStringDecoder.decodeString(new byte[]{}, 113))) {
            label = Base64DecryptKt.decryptBase64(new byte[]{}, 98);
        } else if (event.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 224))) {
            label = Base64DecryptKt.decryptBase64(new byte[]{}, 183);
        } else if (event.equals(NativeStringDecoder.decodeString(new byte[]{}, 235))) {
            label = NativeStringDecoder.decodeString(new byte[]{}, 71);
        } else if (event.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 23))) {
            label = Base64DecryptKt.decryptBase64(new byte[]{}, 90);
        }

        for (String key : param.keySet()) {
            if (Base64DecryptKt.decryptBase64(new byte[]{}, 167).equals(key)) {
                continue;
            }
            String value = param.get(key);
            if (key.contains(NativeStringDecoder.decodeString(new byte[]{}, 188))) {
                if (!TextUtils.isEmpty(value)) {
                    try {
                        params.put(key, Integer.valueOf(value));
                        continue;
                    } catch (Exception ignored) {
                    }
                }
            }
            params.put(key, value);
        }

        params.put(NativeStringDecoder.decodeString(new byte[]{}, 175), DeviceInfo.getAndroidIdValue());
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 209), DeviceInfo.getInstallId());
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 2), DeviceInfo.getDeviceHash());
        if (!TextUtils.isEmpty(DeviceInfo.getCachedAdvertisingId())) {
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 171), DeviceInfo.getCachedAdvertisingId());
        }
        if (!TextUtils.isEmpty(DeviceInfo.getStoredHashM())) {
            params.put(Base64DecryptKt.decryptBase64(new byte[]{}, 24), DeviceInfo.getStoredHashM());
        }

        String logTag = Base64DecryptKt.decryptBase64(new byte[]{}, 86);
        StringBuilder builder = new StringBuilder();
        TextBuilder.appendPrefixed(new byte[]{}, 126, builder, event);
        TextBuilder.appendSeparated(new byte[]{}, 71, builder, label);
        AppLog.debug(logTag, builder.append(Base64DecryptKt.decryptBase64(new byte[]{}, 239)).append(params).toString());
        HashMap eventMap = AnalyticsHelper.buildEventMap(params);

        if (label.length() > 0) {
            if (event.equals(NativeStringDecoder.decodeString(new byte[]{}, 144)) || event.equals(NativeStringDecoder.decodeString(new byte[]{}, 164)) || event.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 58))) {
                MobclickAgent.onEventObject(context, Base64DecryptKt.decryptBase64(new byte[]{}, 188) + param.get(Base64DecryptKt.decryptBase64(new byte[]{}, 218)) + NativeStringDecoder.decodeString(new byte[]{}, 129) + label, eventMap);
            }

            String paramValue = param.get(Base64DecryptKt.decryptBase64(new byte[]{}, 143));
            String detail = paramValue;
            if (label.contains(NativeStringDecoder.decodeString(new byte[]{}, 29))) {
                detail = NativeStringDecoder.decodeString(new byte[]{}, 52);
            }
            StringBuilder eventBuilder = new StringBuilder();
            eventBuilder.append(Base64DecryptKt.decryptBase64(new byte[]{}, 221));
            eventBuilder.append(param.get(Base64DecryptKt.decryptBase64(new byte[]{}, 118)));
            TextBuilder.appendSeparated(new byte[]{}, 245, eventBuilder, detail);
            eventId = TextBuilder.appendAndBuild(new byte[]{-81}, 30, eventBuilder, label);
        }

        MobclickAgent.onEventObject(context, eventId, eventMap);

    }
}
