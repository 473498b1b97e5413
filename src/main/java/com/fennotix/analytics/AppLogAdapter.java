/*
 * Starts the AppLog analytics SDK and the conversion helper once, using an app id read as a
 * metadata string of the application. init runs the setup only on its first call and always
 * returns true, even when setup failed or the id was empty. SDK logging is switched on only when
 * the stored root flag equals 1, and SDK log messages are passed to the app's error log. The
 * event, pay and most lifecycle hooks do nothing; onResume and onPause forward to AppLog only
 * while launched is true.
 */
package com.fennotix.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.welbetra.DeviceInfo;
import com.m.codec.NativeStringDecoder;

import java.util.HashMap;

import app.ads.core.AdManager;
import app.bitmap.util.AppLog2;
import app.bitmap.util.AdProvider;
import app.crypto.strings.StringDecoder;
import app.dispatch.PlatformAdapter;

public class AppLogAdapter extends PlatformAdapter {
    private String TAG = NativeStringDecoder.decodeString(new byte[]{}, 135);
    private boolean launched = false;
    /**
     * Set before initSDK runs, so a setup that failed or was skipped is not retried by later init
     * calls.
     */
    private boolean inited = false;

    @Override
    public boolean init(Context context) {
        if (!inited) {
            inited = true;

            initSDK();
        }

        return true;
    }

    private void initSDK() {
        try {
            String appid = AdProvider.getMetaDataString(AdManager.getInstance().getApplication(), NativeStringDecoder.decodeString(new byte[]{}, 98));

            // An empty id skips all SDK setup and only writes an error log line.
            if(appid.length() > 0) {
                boolean enableAppLog = false;
                if(DeviceInfo.getStoredRootFlag() == 1) {
                    enableAppLog = true;
                }

                AppLog2.debug2(TAG, StringDecoder.decrypt(new byte[]{}, 226) + enableAppLog);

                InitConfig config = new InitConfig(appid, NativeStringDecoder.decodeString(new byte[]{}, 62));
                config.setUriConfig(0);
                config.setLogEnable(enableAppLog);

                config.setEnablePlay(true);
                config.setLogger(new ILogger() {
                    @Override
                    public void log(String msg, Throwable thr) {
                        AppLog2.error(TAG, StringDecoder.decrypt(new byte[]{}, 161) + msg);
                    }
                });
                // The conversion helper is given the AppLog instance first, and then AppLog is
                // initialised with the config built above. Any exception from either call is
                // caught and printed, and the adapter stays marked inited.
                BDConvert.getInstance().init(AdManager.getInstance().getApplication(), AppLog.getInstance());
                AppLog.init(AdManager.getInstance().getApplication(), config);
            }
            else {
                Log.e(TAG, StringDecoder.decrypt(new byte[]{}, 161));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void event(Context context, String label) {
    }

    @Override
    public void event(Context context, String category, String label) {
    }

    @Override
    public void event(Context context, String labelName, HashMap<String, String> customParams) {
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
        // Forwarded only when launched is set; it starts false, so these calls are skipped until
        // that field is changed.
        if (launched) {
            AppLog.onResume(activity);
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (launched) {
            AppLog.onPause(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void pay(double orderAmount, String orderId, int payType, double realAmount, int status) {
    }

    @Override
    public void pay(double amount, double profit, int test) {
    }
}
