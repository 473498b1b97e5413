// Stands in for com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener of the GDT ad SDK (closed,
// not served); the stand-in ads play no video, so nothing calls it.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady(long duration);

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError(AdError error);

    void onVideoPageOpen();

    void onVideoPageClose();
}
