// Stands in for the Kuaishou ad SDK's load manager (closed, not served): each load serves the scene's
// count of ads (one at least) with empty fields through its listener, on the main thread.
package com.kwad.sdk.api;

import com.kwad.components.ad.interstitial.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * No load here can fail, and the listeners have no error callback. Each list is built before the
 * post, so an adNum of 0 still yields one ad and an adNum of 3 yields three. Interstitials are
 * served as b_2 instances, and the splash load ignores its scene.
 */
public class KsLoadManager {
    public interface NativeAdListener {
        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface FeedAdListener {
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface SplashScreenAdListener {
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface DrawAdListener {
        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    private static <T> List<T> serve(KsScene scene, Supplier<T> ad) {
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, scene.adNum); i++) {
            ads.add(ad.get());
        }
        return ads;
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        List<KsNativeAd> ads = serve(scene, KsNativeAd::new);
        KsStandIn.MAIN.post(() -> listener.onNativeAdLoad(ads));
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        List<KsFeedAd> ads = serve(scene, KsFeedAd::new);
        KsStandIn.MAIN.post(() -> listener.onFeedAdLoad(ads));
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        List<KsRewardVideoAd> ads = serve(scene, KsRewardVideoAd::new);
        KsStandIn.MAIN.post(() -> listener.onRewardVideoAdLoad(ads));
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        List<KsInterstitialAd> ads = serve(scene, b_2::new);
        KsStandIn.MAIN.post(() -> listener.onInterstitialAdLoad(ads));
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        KsSplashScreenAd ad = new KsSplashScreenAd();
        KsStandIn.MAIN.post(() -> listener.onSplashScreenAdLoad(ad));
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        List<KsFullScreenVideoAd> ads = serve(scene, KsFullScreenVideoAd::new);
        KsStandIn.MAIN.post(() -> listener.onFullScreenVideoAdLoad(ads));
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        List<KsDrawAd> ads = serve(scene, KsDrawAd::new);
        KsStandIn.MAIN.post(() -> listener.onDrawAdLoad(ads));
    }
}
