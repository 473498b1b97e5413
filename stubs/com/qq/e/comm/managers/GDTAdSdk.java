// Stands in for com.qq.e.comm.managers.GDTAdSdk of the GDT ad SDK (closed, not served): init keeps
// the app id in ManagerProvider; start runs the SDK's SdkStartTask once the SDK is initialised, else
// reports failure.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String appId) {
        ManagerProvider.getInstance().init(context, appId);
    }

    public static void start(OnStartListener listener) {
        if (listener == null) {
            return;
        }
        if (ManagerProvider.getInstance().isInitialized()) {
            new SdkStartTask(ManagerProvider.getInstance(), listener).run();
        } else {
            listener.onStartFailed(new IllegalStateException("GDTAdSdk.initWithoutStart was not called"));
        }
    }
}
