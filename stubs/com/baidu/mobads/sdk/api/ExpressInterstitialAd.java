// Stands in for com.baidu.mobads.sdk.api.ExpressInterstitialAd of the Baidu ad SDK (closed, not served):
// load serves a plain ad (loaded, cached); show opens it in a plain dialog (exposed), a tap is a click
// and dismissing it closes the ad. No price.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd extends BiddingAd {
    private final Context context;
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String placeId) {
        this.context = context;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        BaiduStandIn.MAIN.post(() -> {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show() {
        show(context instanceof Activity ? (Activity) context : null);
    }

    public void show(Activity activity) {
        BaiduStandIn.showFullScreen(activity != null ? activity : context, listener::onAdClick, listener::onAdClose);
        listener.onADExposed();
    }
}
