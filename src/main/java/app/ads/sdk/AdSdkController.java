package app.ads.sdk;

/** The ad SDK's switch that the ad core asks before it loads an ad of a source (ComponentHolder.adSdkController). */
public interface AdSdkController {
    void reset();

    boolean isSdkReady();

    boolean hasFeature(String source);
}
