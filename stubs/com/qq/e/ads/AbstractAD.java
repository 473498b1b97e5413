// Stands in for com.qq.e.ads.AbstractAD of the GDT ad SDK (closed, not served): the base of the SDK's
// ads that its plugin serves. loadAd, once the SDK is initialised, asks the plugin's factory for the ad's
// delegate on the SDK's executor and hands it to onAdLoaded on the main thread; a factory that has none
// is reported as an error.
package com.qq.e.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qq.e.comm.managers.ManagerProvider;
import com.qq.e.comm.pi.POFactory;

public abstract class AbstractAD {
    private static final int NO_DELEGATE = 2001;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean loading;
    private volatile boolean finished;
    protected Object result;

    protected abstract Object fetchAd(Context context, POFactory factory, String appId, String posId, String parameters);

    protected abstract void onAdLoaded(Object adImpl);

    protected abstract void onError(int errorCode);

    protected final void loadAd(final Context context, final String posId) {
        final ManagerProvider sdk = ManagerProvider.getInstance();
        if (!sdk.isInitialized()) {
            Log.e("gdt_ad_mob", "the SDK is not initialised");
            return;
        }
        loading = true;
        ManagerProvider.EXECUTOR.execute(() -> {
            POFactory factory = sdk.getPluginManager().getPOFactory();
            final Object ad = factory == null ? null : fetchAd(context, factory, sdk.getAppId(), posId, null);
            main.post(() -> {
                result = ad;
                finished = true;
                if (ad != null) {
                    onAdLoaded(ad);
                } else {
                    onError(NO_DELEGATE);
                }
            });
        });
    }

    protected final boolean isLoading() {
        return loading;
    }

    protected final boolean isFinished() {
        return finished;
    }

    protected final void logNotReady(String method) {
        Log.e("gdt_ad_mob", method + ": the ad is not ready");
    }

    protected final void reportError(final int errorCode) {
        main.post(() -> onError(errorCode));
    }
}
