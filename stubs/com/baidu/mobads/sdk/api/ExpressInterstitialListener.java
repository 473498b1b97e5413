// Stands in for com.baidu.mobads.sdk.api.ExpressInterstitialListener of the Baidu ad SDK (closed, not served).
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onADLoaded();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onADExposed();

    void onADExposureFailed();

    void onAdClick();

    void onAdClose();

    void onLpClosed();

    void onNoAd(int code, String message);

    void onAdFailed(int code, String message);

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();
}
