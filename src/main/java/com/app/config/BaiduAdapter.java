/*
 * Connects the ad manager's generic request lifecycle to the Baidu mobile ads SDK. init creates
 * one helper object per ad kind, and loadAD dispatches on the request's type string to the
 * matching SDK load call. openAD looks up the loaded SDK object by request id in that helper's
 * map. If the request is bidding, it reports a bid win with a price, then shows the ad and drops
 * the entry; clearTimeOutAd discards entries that were never shown. openSplash is a separate path
 * that initialises the SDK with an app id and loads and shows a splash straight into an inflated
 * layout. init must run before loadAD, openAD or clearTimeOutAd, because those dereference the
 * helper fields.
 */
package com.app.config;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;

import app.ad.box.AdConfigLoader;
import ad.manager.core.AdRequest;
import ad.manager.core.AdManager2;
import ad.manager.core.AdParams;
import ad.manager.core.BaseAd;
import ad.manager.core.ViewAdHost;
import ad.manager.core.ViewHost;
import app.bitmap.util.AppLog2;
import app.bitmap.util.MainHandler;
import app.config.xml.PromoConfig;
import app.log.base.core.impl.output.Logger2;
import ads.feed.nativead.AdBidHelper;
import ads.feed.nativead.AdSdkInitializer;
import ads.feed.nativead.ExpressAdCallback;
import ads.feed.nativead.ExpressAdHolder;
import ads.feed.nativead.FeedAdLoader;
import ads.feed.nativead.FullScreenAdManager;
import ads.feed.nativead.InterstitialLoader;
import ads.feed.nativead.NativeAdHolder;
import ads.feed.nativead.RewardAdManager;
import ads.feed.nativead.SplashAdListener;
import ads.feed.nativead.SplashAdManager;
import ads.feed.nativead.SplashContainer;
import app.crypto.strings.Base64DecryptKt;
import app.common.text.builder.TextBuilder;

public class BaiduAdapter extends BaseAd {
    private static final String adapterName = Base64DecryptKt.decryptBase64(new byte[] {}, 74);

    /**
     * Log tag for every log call in this class; it is public and non-final, so other code can
     * change it.
     */
    public static String TAG = "ad-baidu";

    private boolean inited;

    /**
     * One helper per ad kind, all created in init. Each holds a map from request id to a loaded
     * SDK object, so loadAD, openAD and clearTimeOutAd must all use the same request id. Most
     * helpers also keep the request currently being served.
     */
    private NativeAdHolder baiduNative;
    private SplashAdManager baiduSplash;
    private InterstitialLoader baiduPlaque;
    private RewardAdManager baiduRewardVideo;
    private FullScreenAdManager baiduPlaqueVideo;
    private ExpressAdHolder baiduNativeModel;

    @Override
    public boolean init(Activity activity) {
        // Creates fresh helpers on every call, so calling init again discards any ads cached in
        // the previous helper instances.
        baiduNative = new NativeAdHolder();
        baiduSplash = new SplashAdManager();
        baiduPlaque = new InterstitialLoader();
        baiduRewardVideo = new RewardAdManager();
        baiduPlaqueVideo = new FullScreenAdManager();
        baiduNativeModel = new ExpressAdHolder();
        super.init(activity);
        // Always reports success; nothing above can return false.
        return true;
    }

    @Override
    public String getName() {
        // Decodes the name constant on each call.
        return Base64DecryptKt.decryptBase64(new byte[] {}, 244);
    }

    @Override
    public void loadAdSource(AdParams v) {
        Logger2.info(TAG, Base64DecryptKt.decryptBase64(new byte[] {}, 92));
        // Only logs and hands the params' code value to AdSdkInitializer; no ad is requested here.
        AdSdkInitializer.initSdk(v.getCodeValue());
    }

    @Override
    public void loadAD(final AdRequest adParam) {
        // The type must be non-null because equals is called on it; the branches are tested in
        // order and the first match wins.
        String configType = adParam.getType();
        Logger2.info(TAG, NativeStringDecoder.decodeString(new byte[] {}, 33) + configType);
        // The ExpressInterstitialAd kind loads at once on the calling thread, unlike the deferred
        // kinds below.
        if (configType.equals(Base64DecryptKt.decryptBase64(new byte[] {}, 233))) {
            baiduPlaque.loadAd(adParam);
        } else if (configType.equals(NativeStringDecoder.decodeString(new byte[] {}, 103))) {
            // Splash loading is posted to the main thread with a 500 ms delay. The current
            // activity is therefore read when the task runs, not when loadAD was called, and it
            // may be null (the log below records that).
            MainHandler.postDelayedToMain(new Runnable() {
                @Override
                public void run() {
                    SplashAdManager instance = baiduSplash;
                    // The splash helper's interactionListener is shared by every splash request,
                    // so currentAd only tracks the latest one; overlapping loads leave it pointing
                    // at the later request.
                    instance.currentAd = adParam;
                    // Fixed 720x1280 request size, independent of the actual screen.
                    int width = 720;
                    int height = 1280;
                    RequestParameters.Builder builder = new RequestParameters.Builder()
                            .setHeight(height)
                            .setWidth(width)
                            .addExtra(Base64DecryptKt.decryptBase64(new byte[] {}, 175), Base64DecryptKt.decryptBase64(new byte[] {}, 172))
                            .addExtra(Base64DecryptKt.decryptBase64(new byte[] {}, 110), NativeStringDecoder.decodeString(new byte[] {}, 240))
                            .addExtra(Base64DecryptKt.decryptBase64(new byte[] {}, 110), Base64DecryptKt.decryptBase64(new byte[] {}, 177))
                            .addExtra(NativeStringDecoder.decodeString(new byte[] {}, 71), Base64DecryptKt.decryptBase64(new byte[] {}, 151));
                    AppLog2.info(TAG, adParam.getPlacementId() + Base64DecryptKt.decryptBase64(new byte[] {}, 244) + (AdManager2.getInstance().getCurrentActivity()==null));
                    final SplashAd splashAd = new SplashAd(AdManager2.getInstance().getCurrentActivity(), adParam.getPlacementId(), builder.build(), instance.interactionListener);
                    // Cached by request id before load() runs, so openAD can find the SplashAd
                    // even if loading has not finished yet. The entry leaves the cache in openAD
                    // or clearTimeOutAd.
                    instance.adCache.put(adParam.getId(), splashAd);
                    splashAd.load();
                }
            }, 500L);
        } else if (configType.equals(NativeStringDecoder.decodeString(new byte[] {}, 201))) {
            // Each feed request builds its own BaiduNativeManager bound to the application context
            // and placement id. Results go to a FeedAdLoader that holds the shared native holder
            // and this request.
            new BaiduNativeManager(AdManager2.getInstance().getApplication(), adParam.getPlacementId())
                    .loadFeedAd(new RequestParameters.Builder().downloadAppConfirmPolicy(3).build(),
                            new FeedAdLoader(baiduNative, adParam));
        } else if (configType.equals(Base64DecryptKt.decryptBase64(new byte[] {}, 31))) {
            // Reward video loading is deferred 500 ms to the main thread, like splash.
            MainHandler.postDelayedToMain(new Runnable() {
                @Override
                public void run() {
                    baiduRewardVideo.loadAd(adParam);
                }
            }, 500L);
        } else if (configType.equals(Base64DecryptKt.decryptBase64(new byte[] {}, 204))) {
            // Same per-request manager pattern as the feed branch, but through loadExpressAd and
            // the express holder.
            new BaiduNativeManager(AdManager2.getInstance().getApplication(), adParam.getPlacementId())
                    .loadExpressAd(new RequestParameters.Builder().downloadAppConfirmPolicy(3).build(),
                            new ExpressAdCallback(baiduNativeModel, adParam));
        } else if (configType.equals(Base64DecryptKt.decryptBase64(new byte[] {}, 183))) {
            // Full-screen video loading is also deferred 500 ms to the main thread.
            MainHandler.postDelayedToMain(new Runnable() {
                @Override
                public void run() {
                    baiduPlaqueVideo.loadAd(adParam);
                }
            }, 500L);
        } else {
            // Unknown types fail immediately with an empty first argument; no helper is touched.
            adParam.reportFailure("", Base64DecryptKt.decryptBase64(new byte[] {}, 47));
        }
    }


    @Override
    public void openAD(AdRequest adInfo, ViewHost host) {
        String configType = adInfo.getType();
        String reason = "";
        StringBuilder message = new StringBuilder();
        TextBuilder.appendDecoded(new byte[] {}, 54, message, configType);
        Logger2.info(TAG, message.append(Base64DecryptKt.decryptBase64(new byte[] {}, 205)).append(adInfo.getId()).toString());
        if (configType.equals(Base64DecryptKt.decryptBase64(new byte[] {}, 233))) {
            InterstitialLoader plaque = this.baiduPlaque;
            // The request is recorded on the helper even when no ad is found for it.
            plaque.currentRequest = adInfo;
            ExpressInterstitialAd ad = plaque.loadedAds.get(adInfo.getId());
            if (ad != null) {
                // A bid win is reported only for bidding requests whose ECPM level is non-empty.
                // The level must be a decimal integer, otherwise parsing throws before show and
                // before the entry is removed. Example: level "350" becomes 350, goes through
                // randomJitterDown, and the result is the price passed to buildBidParams.
                if (adInfo.isBidding() && !TextUtils.isEmpty(ad.getECPMLevel())) {
                    int price = AdConfigLoader.randomJitterDown(Integer.valueOf(ad.getECPMLevel()));
                    ad.biddingSuccess(AdBidHelper.buildBidParams(Base64DecryptKt.decryptBase64(new byte[] {}, 124), true, price), null);
                }
                // host must be non-null here because its activity is dereferenced.
                ad.show(host.getActivity());
            } else {
                adInfo.reportOpenFailure(NativeStringDecoder.decodeString(new byte[] {}, 214), NativeStringDecoder.decodeString(new byte[] {}, 12));
            }
            // Runs whether or not an ad was found, so each id can be opened once; a second open of
            // the same id takes the failure branch.
            plaque.loadedAds.remove(adInfo.getId());
        } else if (configType.equals(NativeStringDecoder.decodeString(new byte[] {}, 103))) {
            SplashAdManager splash = this.baiduSplash;
            splash.adListener = adInfo;
            // A non-null host is cast to ViewAdHost, so any other ViewHost type throws here.
            splash.adContainer = host != null ? ((ViewAdHost) host).getParent() : null;
            // Without a host or an activity, the cached SplashAd is left in adCache, and only the
            // failure with the second reason is reported.
            if (host != null && host.getActivity() != null) {
                splash.splashAd = splash.adCache.get(adInfo.getId());
                // Removed before the null check, so a hit is consumed by this single open.
                splash.adCache.remove(adInfo.getId());
                if (splash.splashAd != null) {
                    if (adInfo.isBidding() && !TextUtils.isEmpty(splash.splashAd.getECPMLevel())) {
                        SplashAd splashAd = splash.splashAd;
                        // Same bidding rule as above: a non-numeric level throws before show.
                        int price = AdConfigLoader.randomJitterDown(Integer.parseInt(splashAd.getECPMLevel()));
                        splashAd.biddingSuccess(AdBidHelper.buildBidParams(Base64DecryptKt.decryptBase64(new byte[] {}, 231), true, price), null);
                    }
                    AppLog2.info(TAG, NativeStringDecoder.decodeString(new byte[] {}, 222));
                    // The early return skips the shared failure report at the end of this branch.
                    splash.splashAd.show(splash.adContainer);
                    return;
                }
                AppLog2.info(TAG, NativeStringDecoder.decodeString(new byte[] {}, 119));
                // Cache miss: no SplashAd was stored under this id, or it was already consumed or
                // cleared.
                reason = Base64DecryptKt.decryptBase64(new byte[] {}, 128);
            } else {
                AppLog2.info(TAG, Base64DecryptKt.decryptBase64(new byte[] {}, 137));
                reason = Base64DecryptKt.decryptBase64(new byte[] {}, 207);
            }
            // A single failure report covers both the cache-miss and the missing-host cases.
            adInfo.reportOpenFailure("", reason);
        } else if (configType.equals(NativeStringDecoder.decodeString(new byte[] {}, 201))) {
            // nothing to open for this type
        } else if (configType.equals(Base64DecryptKt.decryptBase64(new byte[] {}, 31))) {
            RewardAdManager rewardVideo = this.baiduRewardVideo;
            // Unlike the interstitial branch, show() below needs no activity, so a null host is
            // tolerated here.
            rewardVideo.currentAd = adInfo;
            RewardVideoAd ad = rewardVideo.loadedAds.get(adInfo.getId());
            if (ad != null) {
                if (adInfo.isBidding() && !TextUtils.isEmpty(ad.getECPMLevel())) {
                    int price = AdConfigLoader.randomJitterDown(Integer.valueOf(ad.getECPMLevel()));
                    ad.biddingSuccess(AdBidHelper.buildBidParams(NativeStringDecoder.decodeString(new byte[] {}, 144), true, price), null);
                }
                ad.show();
            } else {
                adInfo.reportOpenFailure(Base64DecryptKt.decryptBase64(new byte[] {}, 248), Base64DecryptKt.decryptBase64(new byte[] {}, 97));
            }
            // The entry is dropped after the attempt, so a reward ad is shown at most once per id.
            rewardVideo.loadedAds.remove(adInfo.getId());
        } else if (configType.equals(Base64DecryptKt.decryptBase64(new byte[] {}, 183))) {
            FullScreenAdManager plaqueVideo = this.baiduPlaqueVideo;
            // Mirrors the reward branch: look up by id, optional bid win, show, then remove.
            plaqueVideo.current = adInfo;
            FullScreenVideoAd ad = plaqueVideo.loadedAds.get(adInfo.getId());
            if (ad != null) {
                if (adInfo.isBidding() && !TextUtils.isEmpty(ad.getECPMLevel())) {
                    int price = AdConfigLoader.randomJitterDown(Integer.parseInt(ad.getECPMLevel()));
                    ad.biddingSuccess(AdBidHelper.buildBidParams(NativeStringDecoder.decodeString(new byte[] {}, 138), true, price), null);
                }
                ad.show();
            } else {
                adInfo.reportOpenFailure(NativeStringDecoder.decodeString(new byte[] {}, 234), Base64DecryptKt.decryptBase64(new byte[] {}, 165));
            }
            // The entry is removed in both the hit and the miss case.
            plaqueVideo.loadedAds.remove(adInfo.getId());
        } else {
            // This covers unknown types; the feed branch above neither shows anything nor reports
            // failure.
            reason = Base64DecryptKt.decryptBase64(new byte[] {}, 68);
            adInfo.reportOpenFailure("", reason);
        }
    }

    /**
     * Does nothing for this adapter.
     */
    @Override
    public void checkAD(AdRequest adInfo) {

    }

    @Override
    public void clearTimeOutAd(AdRequest adinfo) {
        // The type must be non-null. Unknown types match no branch, so any cached entry for them
        // stays in place.
        String v = adinfo.getType();
        if (v.equals(Base64DecryptKt.decryptBase64(new byte[] {}, 233))) {
            this.baiduPlaque.handleBidFailure(this.baiduPlaque.loadedAds, adinfo);
        } else if (v.equals(NativeStringDecoder.decodeString(new byte[] {}, 103))) {
            // For splash, handleBidFailure receives adCache, which also holds SplashAds stored by
            // loadAD before they finished loading.
            this.baiduSplash.handleBidFailure(this.baiduSplash.adCache, adinfo);
        } else if (v.equals(NativeStringDecoder.decodeString(new byte[] {}, 201))) {
            // bidding ads go through the timeout handler, others are just dropped
            if (adinfo.isBidding()) {
                // Bidding feed entries are handed to handleBidFailure together with the map they
                // live in.
                this.baiduNative.handleBidFailure(this.baiduNative.nativeResponses, adinfo);
            } else {
                this.baiduNative.nativeResponses.remove(adinfo.getId());
            }
        } else if (v.equals(Base64DecryptKt.decryptBase64(new byte[] {}, 31))) {
            this.baiduRewardVideo.handleBidFailure(this.baiduRewardVideo.loadedAds, adinfo);
        } else if (v.equals(Base64DecryptKt.decryptBase64(new byte[] {}, 204))) {
            if (adinfo.isBidding()) {
                this.baiduNativeModel.handleBidFailure(this.baiduNativeModel.expressResponses, adinfo);
            } else {
                this.baiduNativeModel.expressResponses.remove(adinfo.getId());
            }
        } else if (v.equals(Base64DecryptKt.decryptBase64(new byte[] {}, 183))) {
            this.baiduPlaqueVideo.handleBidFailure(this.baiduPlaqueVideo.loadedAds, adinfo);
        }
    }

    @Override
    public void closeAD(AdRequest adInfo) {
        // Only one type constant notifies the request through onClosed. For every other type this
        // method writes a log line and does not notify the request.
        String adType = adInfo.getType();
        if (adType.equals(NativeStringDecoder.decodeString(new byte[] {}, 110))) {
            AppLog2.info(TAG, NativeStringDecoder.decodeString(new byte[] {}, 246));
            adInfo.onClosed();
        } else {
            Logger2.info(NativeStringDecoder.decodeString(new byte[] {}, 247), NativeStringDecoder.decodeString(new byte[] {}, 138));
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press unconsumed by this adapter.
        return false;
    }

    @Override
    public void openSplash(String slotId, String appId, String sourceId, String placementId) {
        Logger2.info(TAG, Base64DecryptKt.decryptBase64(new byte[] {}, 133) + slotId);
        // Relies on the SplashContainer constructor to publish itself as SplashContainer.instance;
        // the next line reads that static, not the new object.
        if (SplashContainer.instance == null) {
            new SplashContainer();
        }
        final SplashContainer container = SplashContainer.instance;
        // Configures the SDK with the given app id and two extra parameters, then initialises it
        // against the application on every call.
        BDAdConfig config = new BDAdConfig.Builder()
                .putExtraParam(Base64DecryptKt.decryptBase64(new byte[] {}, 106), NativeStringDecoder.decodeString(new byte[] {}, 15))
                .putExtraParam(Base64DecryptKt.decryptBase64(new byte[] {}, 202), NativeStringDecoder.decodeString(new byte[] {}, 30))
                .setAppsid(appId).build(AdManager2.getInstance().getApplication());
        config.init();

        // The top layout is inflated once and attached full size to the ad layout slot returned by
        // getAdLayout; later calls reuse it.
        if (container.topLayout == null) {
            container.topLayout = (RelativeLayout) RelativeLayout.inflate(AdManager2.getInstance().getCurrentActivity(), R.layout.ynv,null);
            ViewGroup container1 = AdManager2.getInstance().getAdLayout(Base64DecryptKt.decryptBase64(new byte[] {}, 180));
            container1.addView(container.topLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Looked up again on every call from the cached top layout.
        container.bottomLayout = container.topLayout.findViewById(R.id.fm3);

        // Each call appends another promo view to bottomLayout; this method does not remove
        // earlier ones.
        container.bottomLayout.addView(PromoConfig.getInstance().createView(AdManager2.getInstance().getCurrentActivity(), false));
        container.bottomLayout.setVisibility(View.VISIBLE);
        container.topLayout.setVisibility(View.VISIBLE);

        // Same fixed 720x1280 size as the splash branch of loadAD.
        int width = 720;
        int height = 1280;
        RequestParameters.Builder builder = new RequestParameters.Builder()
                .setHeight(height)
                .setWidth(width)
                .addExtra(Base64DecryptKt.decryptBase64(new byte[] {}, 0), NativeStringDecoder.decodeString(new byte[] {}, 41))
                .addExtra(NativeStringDecoder.decodeString(new byte[] {}, 22), Base64DecryptKt.decryptBase64(new byte[] {}, 157))
                .addExtra(Base64DecryptKt.decryptBase64(new byte[] {}, 139), Base64DecryptKt.decryptBase64(new byte[] {}, 216))
                .addExtra(Base64DecryptKt.decryptBase64(new byte[] {}, 62), NativeStringDecoder.decodeString(new byte[] {}, 68));
        // A new listener is created per call with the container and slot id. loadAndShow loads and
        // displays into bottomLayout in one step, with no cache, so openAD and clearTimeOutAd play
        // no part in this path.
        final SplashAd splashAd = new SplashAd(AdManager2.getInstance().getCurrentActivity(), slotId, builder.build(), new SplashAdListener(container, slotId));
        splashAd.loadAndShow(container.bottomLayout);
    }
}
