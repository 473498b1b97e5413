/*
 * Adapts one ad network, reached through TTAdSdk, to the BaseAd lifecycle. init builds one loader
 * or cache per ad format, and loadAD fetches an ad and parks it in that format's store under the
 * request id. openAD takes the ad out and shows it through the ViewHost, and closeAD or
 * clearTimeOutAd drop the stored entry. Each lifecycle method maps the request's type string to a
 * branch index, but the same type gets different indices in different methods, so each switch must
 * be read with its own mapping. In bidding mode, showing an ad reports a win with a price from
 * randomJitterDown, and an ad that timed out reports a loss with randomJitterUp. Splash state is
 * shared through the SplashAdManager, NativeSplashAd and OverlayManager singletons.
 */
package com.ads.headline;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dlsj.mfwfyjl.R;
import com.brabevia.countdown.CountdownCircleView;
import com.m.codec.NativeStringDecoder;
import com.welbetra.DeviceInfo;

import java.util.ArrayList;
import java.util.Map;

import app.crypto.strings.StringDecoder;
import ad.common.text.builder.BuilderUtils;
import ad.manager.core.AdRequest;
import ad.manager.core.AdManager2;
import ad.manager.core.ViewHost;
import ad.manager.core.AdParams;
import ad.manager.core.BaseAd;
import app.ad.box.AdConfigLoader;
import app.ads.view.NativeAdContainer2;
import app.ads.view.NativeAdInfo;
import app.ads.core.AdManager;
import app.config.xml.PromoConfig;
import app.bitmap.util.AppLog2;
import app.ui.toast.ViewUtils;
import ads.splash.AdCache;
import ads.splash.AdDislikeCallback;
import ads.splash.AdInitializer;
import ads.splash.AppDownloadListener;
import ads.splash.CallbackForwarder;
import ads.splash.DisplayUtils;
import ads.splash.ExpressAdLoader;
import ads.splash.ExpressFeedLoader;
import ads.splash.ExpressAdCache;
import ads.splash.ExpressAdListener;
import ads.splash.ExpressAdLoadListener;
import ads.splash.FeedAdLoadListener;
import ads.splash.FeedAdLoader;
import ads.splash.FullScreenAdListener;
import ads.splash.FullScreenVideoLoader;
import ads.splash.NativeAdLoadListener;
import ads.splash.NativeExpressLoadListener;
import ads.splash.NativeSplashAd;
import ads.splash.NoOpClickListener;
import ads.splash.RewardVideoListener;
import ads.splash.RewardVideoLoader;
import ads.splash.RewardVideoRunner;
import ads.splash.SplashAdHandler;
import ads.splash.SplashAdListener;
import ads.splash.SplashAdManager;
import ads.splash.OverlayManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 今日头条广告的加载、投放
 */
public class HeadlineAdAdapter extends BaseAd {

    /**
     * Log tag passed to every AppLog2 call in this class; it is public and not final, so code
     * outside the class can reassign it.
     */
    public static String TAG = "ad-headline";
    public static final String adapterName = StringDecoder.decodeString(new byte[]{}, 28);
    private SharedPreferences sp;
    private SharedPreferences.Editor edit;
    /**
     * Feed loader that only loadAD branch 7 uses; closeAD only reports the close for that type and
     * clears nothing in this loader.
     */
    private ExpressFeedLoader headlineDraw;

    /**
     * 今日头条 激励视频广告
     */
    private RewardVideoLoader mHeadlineVideo;
    /**
     * 今日头条插屏图片广告（bitmap）
     */
    private AdCache mHeadlineNative;
    /**
     * 今日头条的信息流模型
     */
    private ExpressAdLoader headlineMsgModel;
    /**
     * 今日头条的原生模型
     */
    private FeedAdLoader mHeadlineMsgNative;
    /**
     * 今日头条的全屏视件广告
     */
    private FullScreenVideoLoader mHeadlinePlaqueVideo;
    /**
     * Banner express cache for the type that loadAD maps to 3, openAD and closeAD map to 2, and
     * clearTimeOutAd maps to 0. Loaded banners live in expressAds under the request id. The key
     * and position fields carry rotation state across bidding loads: key is pinned to the first
     * placement id that turns rotation on, and position counts loads up to maxCount.
     */
    private ExpressAdCache headlineBanner;


    /**
     * Creates a new store for every format and replaces any from an earlier call, so ads stored
     * before a second init are no longer reachable. super.init runs only after the stores exist,
     * and the method returns true whatever happens.
     */
    @Override
    public boolean init(Activity activity) {
        mHeadlineVideo = new RewardVideoLoader();
        mHeadlineMsgNative = new FeedAdLoader();
        mHeadlinePlaqueVideo = new FullScreenVideoLoader();
        mHeadlineNative = new AdCache();
        headlineMsgModel = new ExpressAdLoader();
        headlineDraw = new ExpressFeedLoader();
        headlineBanner = new ExpressAdCache();
        super.init(activity);
        return true;
    }

    /**
     * This network does no pre-check, so the request is left unchanged.
     */
    @Override
    public void checkAD(AdRequest adinfo) {
    }

    /**
     * Starts an asynchronous fetch. Results come back through the listener objects or the
     * per-format loaders, which store the ad under the request id for openAD to use later.
     * Inspent.setAdStyle records the placement id and type before any branch runs, and the log
     * line joins the type, the request id and the bidding flag.
     */
    @Override
    public void loadAD(AdRequest adinfo) {
        final String type = adinfo.getType();
        Inspent.setAdStyle(adinfo.getPlacementId(), adinfo.getType());
        StringBuilder logBuilder = new StringBuilder();
        BuilderUtils.appendDecoded(new byte[]{}, 136, logBuilder, type);
        StringBuilder requestBuilder = logBuilder.append(NativeStringDecoder.decodeString(new byte[]{}, 85)).append(adinfo.getRequestId());
        AppLog2.log(TAG, requestBuilder.append(NativeStringDecoder.decodeString(new byte[]{}, 145)).append(adinfo.isBidding()).toString());
        // map the ad type to a branch index
        int branch;
        // Type strings are compared in order and the first match wins. A type that matches none
        // gets -1, which the default case turns into a failure report carrying the placement id.
        if (type.equals(StringDecoder.decodeString(new byte[]{}, 108))) {
            branch = 0;
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 56))) {
            branch = 1;
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 130))) {
            branch = 2;
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 60))) {
            branch = 3;
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 224))) {
            branch = 4;
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 163))) {
            branch = 5;
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 91))) {
            branch = 6;
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 44))) {
            branch = 7;
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 119))) {
            branch = 8;
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 131))) {
            branch = 9;
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 44))) {
            branch = 10;
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 220))) {
            branch = 11;
        } else {
            branch = -1;
        }
        switch (branch) {
            case 0:
                // This type is not preloaded. loadAD reports a failure at once, and openAD (its
                // branch 3) fetches a native ad when the ad is shown instead.
                adinfo.reportFailure("", "");
                break;
            case 1:
            // Branches 1 and 11 return without any callback, so the request gets neither success
            // nor failure from this adapter at load time.
            case 11:
                break;
            case 2: {
                AdCache mHeadlineNative = this.mHeadlineNative;
                // The image ad is fetched as a feed ad with a fixed image size that depends on the
                // orientation of the application screen: 1080x1920 in portrait and 1920x1080
                // otherwise.
                AdSlot mAdSlot = ViewUtils.isPortrait(AdManager2.getInstance().getApplication()) ?//竖屏
                        new AdSlot.Builder()
                                .setCodeId(adinfo.getPlacementId())
                                .setSupportDeepLink(true)
                                .setImageAcceptedSize(1080, 1920)
                                .build() ://横屏
                        new AdSlot.Builder()
                                .setCodeId(adinfo.getPlacementId())
                                .setSupportDeepLink(true)
                                .setImageAcceptedSize(1920, 1080)
                                .build();
                // The native loader is created on the Application context, so this load needs no
                // Activity. FeedAdLoadListener receives mHeadlineNative, whose nativeAds and
                // images maps openAD branch 1 reads under the request id.
                TTAdSdk.getAdManager().createAdNative(AdManager2.getInstance().getApplication()).loadFeedAd(mAdSlot, new FeedAdLoadListener(mHeadlineNative, adinfo));
                break;
            }
            case 3: {
                ExpressAdCache headlineBanner = this.headlineBanner;
                // Banners are loaded here only for bidding requests. Non-bidding requests fall
                // through to the failure report below, and openAD branch 2 loads them when they
                // are shown.
                if (adinfo.isBidding()) {
                    // The last activity is used only to read the window size into point, so it
                    // must be non-null when this branch runs.
                    Activity activity = AdManager.getInstance().getLastActivity();
                    AppLog2.log(TAG, NativeStringDecoder.decodeString(new byte[]{}, 216) + adinfo.getPlacementId());
                    //获取屏幕尺寸,单位是Px
                    DisplayMetrics dm = AdManager2.getInstance().getApplication().getResources().getDisplayMetrics();
                    float density = AdManager2.getInstance().getApplication().getResources().getDisplayMetrics().density;
                    //创建AdSlot时传入的宽高是dp
                    int adSize = PromoConfig.getInstance().getLayoutMode();
                    Point point = new Point();
                    activity.getWindowManager().getDefaultDisplay().getSize(point);
                    AppLog2.log(TAG, NativeStringDecoder.decodeString(new byte[]{}, 47) + point.x);
                    int width;
                    // Layout mode 0 makes the banner 13/32 of the screen width in pixels, and any
                    // other mode uses the full width. Example: a 1080 px wide screen in mode 0
                    // gives 14040 / 32 = 438 with integer division, which is then passed through
                    // ExpressAdCache.dpToPx to get the express width.
                    if (adSize == 0) {
                        int screenWidth = point.x;
                        width = screenWidth * 13 / 32;
                        Math.round(screenWidth / 6.4f / 2.0f);
                        AppLog2.log(TAG, StringDecoder.decodeString(new byte[]{}, 173));
                    } else {
                        AppLog2.log(TAG, NativeStringDecoder.decodeString(new byte[]{}, 98));
                        width = point.x;
                        Math.round(width / 6.4f);
                    }
                    AppLog2.log(TAG, NativeStringDecoder.decodeString(new byte[]{}, 169) + width);
                    int px = ExpressAdCache.dpToPx(width);
                    AppLog2.log(TAG, StringDecoder.decodeString(new byte[]{}, 92) + px);
                    // The builder asks for one ad with a fixed express height of 55 and PRELOAD
                    // load type. It is kept unbuilt so the JSON extra below can add rotation
                    // fields before build.
                    AdSlot.Builder builder = new AdSlot.Builder()
                            //广告位id
                            .setCodeId(adinfo.getPlacementId())
                            .setSupportDeepLink(true)
                            //请求广告数量为1到3条
                            .setAdCount(1)
                            //广告期望宽高类型，单位dp,高度设置为0, 则高度会自适应
                            .setExpressViewAcceptedSize(px, 55.0F)
                            //以像素为单位
                            .setImageAcceptedSize(640, 100)
                            .setAdLoadType(TTAdLoadType.PRELOAD);
                    // The optional JSON extra controls banner rotation. If it is null or empty,
                    // the slot is built with no prime rit and no load sequence.
                    String extra = adinfo.getExtra(StringDecoder.decodeString(new byte[]{}, 47));

                    if (!TextUtils.isEmpty(extra)) {
                        try {
                            JSONObject obj = new JSONObject(extra);
                            // getInt throws JSONException when the controller flag is missing, and
                            // the outer catch then skips all rotation handling. A missing max
                            // count only falls back to 0 through the inner catch.
                            int isController = obj.getInt(NativeStringDecoder.decodeString(new byte[]{}, 42));
                            int maxCount;
                            try {
                                maxCount = obj.getInt(StringDecoder.decodeString(new byte[]{}, 32));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                maxCount = 0;
                            }
                            // With rotation on, position advances by one on each load. When the
                            // next position would reach maxCount, or maxCount is 0, the slot is
                            // tagged with the pinned key and the load sequence, and position goes
                            // back to 0. Example with maxCount 3 and a starting position of 0: the
                            // first call stores 1, the second stores 2, and the third computes 3
                            // >= 3, tags the slot and stores 0.
                            if (isController == 1) {
                                // key is set only once per cache instance, so later placements
                                // that turn rotation on reuse the first placement id as prime rit.
                                if (headlineBanner.key == null) headlineBanner.key = adinfo.getPlacementId();
                                int nextPosition;
                                if (maxCount == 0 || !adinfo.isBidding() || (nextPosition = headlineBanner.position + 1) >= maxCount) {
                                    if (adinfo.isBidding()) {
                                        AppLog2.log(TAG, adinfo.getPosition() + NativeStringDecoder.decodeString(new byte[]{}, 112) + maxCount);
                                    }
                                    builder.setPrimeRit(headlineBanner.key);
                                    // Integer.valueOf throws NumberFormatException when this extra
                                    // is missing or not numeric. The catch below handles only
                                    // JSONException, so that exception leaves loadAD.
                                    builder.setAdloadSeq(Integer.valueOf(adinfo.getExtra(StringDecoder.decodeString(new byte[]{}, 191))));
                                    AppLog2.log(TAG, StringDecoder.decodeString(new byte[]{}, 244) + headlineBanner.key + NativeStringDecoder.decodeString(new byte[]{}, 174) + adinfo.getExtra(StringDecoder.decodeString(new byte[]{}, 232)));
                                    nextPosition = 0;
                                }
                                headlineBanner.position = nextPosition;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    AdSlot adSlot = builder.build();

                    // NativeExpressLoadListener receives the cache, so the loaded banner ends up
                    // where openAD branch 2 and clearTimeOutAd branch 0 look it up by request id.
                    TTAdSdk.getAdManager().createAdNative(AdManager2.getInstance().getApplication()).loadBannerExpressAd(adSlot, new NativeExpressLoadListener(headlineBanner, adinfo));
                    break;
                }
                adinfo.reportFailure("", "");
                break;
            }
            case 4:
            case 10:
                // Branches 4 and 10 share the full-screen video loader. openAD (7 and 8), closeAD
                // (7 and 8) and clearTimeOutAd (1 and 6) all work on its fullScreenAds map under
                // the request id.
                this.mHeadlinePlaqueVideo.loadAd(adinfo);
                break;
            case 5:
                // The splash is loaded through the SplashAdManager singleton. openAD branch 0
                // later reads it from that manager's ads map, and clearTimeOutAd branch 2 removes
                // it from there.
                SplashAdManager.getInstance().loadSplash(adinfo);
                break;
            case 6:
                // The feed ad is kept in the loader's adCache, and clearTimeOutAd branch 3 reports
                // it lost and removes it there.
                this.mHeadlineMsgNative.loadAd(adinfo);
                break;
            case 7:
                this.headlineDraw.loadFeedAd(adinfo);
                break;
            case 8:
                // The reward video is stored in the loader's adCache. openAD branch 9 shows it
                // from there, and closeAD branch 9 or clearTimeOutAd branch 4 remove it.
                this.mHeadlineVideo.loadAd(adinfo);
                break;
            case 9:
                // The express ad is kept in loadedAds, and clearTimeOutAd branch 5 reports it lost
                // and removes it there.
                this.headlineMsgModel.loadAd(adinfo);
                break;
            default:
                // An unknown type fails with the placement id as the code, so the caller can tell
                // which slot got no adapter.
                adinfo.reportFailure(adinfo.getPlacementId(), NativeStringDecoder.decodeString(new byte[]{}, 53));
                break;
        }
    }

    /**
     * Shows an ad that loadAD stored under the request id; for the key-108 type and for
     * non-bidding banners, it fetches and shows in one step. The indices here differ from loadAD's
     * for the same strings. Examples: the splash type is 0 here and 5 in loadAD, the image feed
     * type is 1 here and 2 there, and the banner is 2 here and 3 there. A type with no case below
     * leaves the request untouched.
     */
    @Override
    public void openAD(AdRequest adinfo, ViewHost activityListener) {
        final String type = adinfo.getType();
        StringBuilder logBuilder = new StringBuilder();
        BuilderUtils.appendDecoded(new byte[]{}, 127, logBuilder, type);
        AppLog2.log(TAG, logBuilder.append(StringDecoder.decodeString(new byte[]{}, 62)).append(adinfo.getLogTag()).toString());
        // map the ad type to a branch index
        int branch;
        if (type.equals(StringDecoder.decodeString(new byte[]{}, 108))) {
            branch = 3;
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 56))) {
            branch = 6;
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 130))) {
            branch = 1;
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 60))) {
            branch = 2;
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 224))) {
            branch = 7;
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 163))) {
            branch = 0;
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 91))) {
            branch = 5;
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 119))) {
            branch = 9;
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 131))) {
            branch = 4;
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 44))) {
            branch = 8;
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 220))) {
            branch = 10;
        } else {
            branch = -1;
        }
        switch (branch) {
            case 0: {
                SplashAdManager splashAdManager = SplashAdManager.getInstance();
                // The host must carry a live Activity. Otherwise the splash is reported as an open
                // failure and stays in SplashAdManager.ads.
                if (activityListener != null && activityListener.getActivity() != null) {
                    // If loadAD left no splash under this request id, the branch ends without
                    // showing anything and without reporting a failure.
                    CSJSplashAd tTSplashAd = splashAdManager.ads.get(adinfo.getRequestId());
                    if (adinfo.isBidding() && tTSplashAd != null) {
                        // The bid is read from the ad's media extra map as an Integer and passed
                        // through randomJitterDown before win is called with it as a double.
                        final Integer bidding = (Integer) tTSplashAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 239));
                        tTSplashAd.win((double) AdConfigLoader.randomJitterDown(bidding));
                    }
                    if (tTSplashAd != null) {
                        SplashAdManager currentManager = SplashAdManager.getInstance();
                        //清理上一个开屏布局
                        RelativeLayout previousLayout = currentManager.splashLayout;
                        if (previousLayout != null) {
                            ViewGroup parent = (ViewGroup) previousLayout.getParent();
                            if (parent != null) {
                                parent.removeView(currentManager.splashLayout);
                            }
                            currentManager.splashLayout = null;
                            AdRequest previousRequest = currentManager.pendingRequest;
                            if (previousRequest != null) {
                                previousRequest.onClosed();
                            }
                        }
                        // loading is set to true before the view is built, and onBackPressed
                        // returns true while it stays set.
                        currentManager.loading = true;
                        AppLog2.log(TAG, NativeStringDecoder.decodeString(new byte[]{}, 15));
                        currentManager.pendingRequest = adinfo;
                        currentManager.shouldFinish = false;
                        // R.layout.dlg is inflated on the Application, handed to the host through
                        // onImageReady, and kept in the manager. The R.id.fm3 view inside it is
                        // the container that receives the splash view.
                        activityListener.onImageReady(currentManager.splashLayout = (RelativeLayout) View.inflate(AdManager2.getInstance().getApplication(), R.layout.dlg, null), NativeStringDecoder.decodeString(new byte[]{}, 43));
                        currentManager.container = (FrameLayout) currentManager.splashLayout.findViewById(R.id.fm3);
                        currentManager.splashLayout.setVisibility(View.VISIBLE);
                        currentManager.container.setVisibility(View.VISIBLE);
                        // The layout is also indexed by request id, so that code holding only the
                        // request id can find it.
                        currentManager.containers.put(currentManager.pendingRequest.getRequestId(), currentManager.splashLayout);
                        if (currentManager.splashLayout == null) {
                            StringBuilder nullBuilder = new StringBuilder();
                            BuilderUtils.appendDecodedFlag(new byte[]{}, 58, nullBuilder, false);
                            AppLog2.log(TAG, nullBuilder.append(currentManager.splashLayout == null).toString());
                        } else {
                            View view = tTSplashAd.getSplashView();
                            //把开屏广告添加到布局中
                            currentManager.container.removeAllViews();
                            currentManager.container.addView(view);

                            // The listener gets the manager, so splash events act on the same
                            // shared layout and pending request set above.
                            tTSplashAd.setSplashAdListener(new SplashAdListener(currentManager));
                        }
                        // The stored splash is removed once it is attached, so a second openAD
                        // with the same request id finds nothing.
                        splashAdManager.ads.remove(adinfo.getRequestId());//开屏广告使用完毕后释放资源
                    }
                    break;
                }
                AppLog2.log(TAG, StringDecoder.decodeString(new byte[]{}, 232));
                // No usable host: an open failure is reported, and the stored splash stays until
                // clearTimeOutAd or closeAD removes it.
                adinfo.reportOpenFailure("", NativeStringDecoder.decodeString(new byte[]{}, 44));
                break;
            }
            case 1: {
                AdCache mHeadlineNative = this.mHeadlineNative;
                if (activityListener != null && activityListener.getActivity() != null) {
                    // The ad and its bitmap, both stored by loadAD branch 2, must be present. If
                    // either is missing, nothing is shown and no failure is reported.
                    if (mHeadlineNative.nativeAds.get(adinfo.getRequestId()) != null && mHeadlineNative.images.get(adinfo.getRequestId()) != null) {
                        NativeSplashAd splashAdManager = NativeSplashAd.getInstance();
                        TTNativeAd tTNativeAd = mHeadlineNative.nativeAds.get(adinfo.getRequestId());
                        Bitmap bitmap = mHeadlineNative.images.get(adinfo.getRequestId());
                        // showSplash on the last activity decides whether the splash can go up.
                        // When it refuses, the request gets an open failure followed by onClosed.
                        if (splashAdManager.showSplash(AdManager.getInstance().getLastActivity(), activityListener)) {
                            // adShown and splashAd are set before showAd, so closeAD branch 1 and
                            // onBackPressed treat the ad as showing from this point.
                            splashAdManager.adShown = true;
                            splashAdManager.splashAd = adinfo;
                            splashAdManager.showAd(AdManager.getInstance().getLastActivity(), tTNativeAd, bitmap);
                        } else {
                            adinfo.reportOpenFailure("", StringDecoder.decodeString(new byte[]{}, 1));
                            adinfo.onClosed();
                        }
                    }
                    // Both entries are removed whether or not the ad was shown, so the bitmap is
                    // not held past this call.
                    mHeadlineNative.nativeAds.remove(adinfo.getRequestId());
                    mHeadlineNative.images.remove(adinfo.getRequestId());
                    break;
                }
                AppLog2.log(TAG, NativeStringDecoder.decodeString(new byte[]{}, 20));
                adinfo.reportOpenFailure("", NativeStringDecoder.decodeString(new byte[]{}, 133));
                break;
            }
            case 2: {
                ExpressAdCache tempExpressAd = this.headlineBanner;
                // A non-bidding banner was never loaded, because loadAD reported failure for it,
                // so it is loaded here. Sizing is the same as loadAD branch 3 but without the
                // rotation extras, and ExpressAdLoadListener also receives the host.
                if (!adinfo.isBidding()) {
                    Activity activity = AdManager.getInstance().getLastActivity();
                    AppLog2.log(TAG, StringDecoder.decodeString(new byte[]{}, 138) + adinfo.getPlacementId());
                    //获取屏幕尺寸,单位是Px
                    DisplayMetrics dm = AdManager2.getInstance().getApplication().getResources().getDisplayMetrics();
                    float density = AdManager2.getInstance().getApplication().getResources().getDisplayMetrics().density;
                    //创建AdSlot时传入的宽高是dp
                    int adSize = PromoConfig.getInstance().getLayoutMode();
                    Point point = new Point();
                    activity.getWindowManager().getDefaultDisplay().getSize(point);
                    AppLog2.log(TAG, NativeStringDecoder.decodeString(new byte[]{}, 141) + point.x);
                    int width;
                    if (adSize == 0) {
                        int screenWidth = point.x;
                        // Same width rule as in loadAD: mode 0 on a 1080 px screen gives 438
                        // before dpToPx.
                        width = screenWidth * 13 / 32;
                        Math.round(screenWidth / 6.4f / 2.0f);
                        AppLog2.log(TAG, StringDecoder.decodeString(new byte[]{}, 194));
                    } else {
                        AppLog2.log(TAG, StringDecoder.decodeString(new byte[]{}, 234));
                        width = point.x;
                        Math.round(width / 6.4f);
                    }
                    AppLog2.log(TAG, StringDecoder.decodeString(new byte[]{}, 108) + width);
                    int px = ExpressAdCache.dpToPx(width);
                    AppLog2.log(TAG, NativeStringDecoder.decodeString(new byte[]{}, 194) + px);
                    // No load type is set on this slot, unlike the PRELOAD slot that loadAD
                    // builds.
                    AdSlot adSlot = new AdSlot.Builder()
                            //广告位id
                            .setCodeId(adinfo.getPlacementId())
                            .setSupportDeepLink(true)
                            //请求广告数量为1到3条
                            .setAdCount(1)
                            //期望模板广告view的大小，单位dp
                            //广告期望宽高类型，单位dp,高度设置为0, 则高度会自适应
                            .setExpressViewAcceptedSize(px, 55.0F)
                            //以像素为单位
                            .setImageAcceptedSize(640, 100)
                            .build();


                    TTAdSdk.getAdManager().createAdNative(AdManager2.getInstance().getApplication()).loadBannerExpressAd(adSlot, new ExpressAdLoadListener(tempExpressAd, adinfo, activityListener));
                    break;
                }
                // Bidding path: the banner was preloaded by loadAD, and it is shown only when the
                // host has a live Activity.
                if (activityListener != null && activityListener.getActivity() != null) {
                    AppLog2.log(TAG, NativeStringDecoder.decodeString(new byte[]{}, 113));
                    // When AdManager2 reports it is disabled, the open fails before the cached
                    // banner is touched, and the banner stays in expressAds.
                    if (AdManager2.getInstance().isDisabled()) {
                        adinfo.reportOpenFailure("", NativeStringDecoder.decodeString(new byte[]{}, 97));
                        AppLog2.log(TAG, NativeStringDecoder.decodeString(new byte[]{}, 147));
                        break;
                    }
                    TTNativeExpressAd expressAd = tempExpressAd.expressAds.get(adinfo.getRequestId());
                    // The bid from the banner's media extra map is passed through randomJitterDown
                    // and reported as the win price.
                    if (expressAd != null && adinfo.isBidding()) {
                        final Integer bidding = (Integer) expressAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 24));
                        expressAd.win((double) AdConfigLoader.randomJitterDown(bidding));
                    }
                    // Rendering happens only when the request's render type is not RENDER_NONE.
                    // The interaction and dislike listeners are attached before render() so they
                    // are in place when render results arrive.
                    if (expressAd != null && adinfo.getRenderType() != AdRequest.RENDER_NONE) {
                        expressAd.setExpressInteractionListener(new ExpressAdListener(tempExpressAd, adinfo, activityListener));
                        //dislike设置
                        expressAd.setDislikeCallback(activityListener.getActivity(), new AdDislikeCallback(tempExpressAd, adinfo));
                        expressAd.render();
                    }
                    break;
                }
                // With no usable host, an open failure is reported with its own message.
                AppLog2.log(TAG, StringDecoder.decodeString(new byte[]{}, 115));
                adinfo.reportOpenFailure("", NativeStringDecoder.decodeString(new byte[]{}, 110));
                break;
            }
            case 3: {
                AdCache mHeadlineNative = this.mHeadlineNative;
                // The cache is marked ready before the load completes. The native ad is then
                // fetched on the spot with one 690x690 slot, and the host goes to
                // NativeAdLoadListener, which is left to show the result.
                mHeadlineNative.ready = true;
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adinfo.getPlacementId())
                        .setAdCount(1)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(690, 690)
                        .build();
                TTAdSdk.getAdManager().createAdNative(AdManager2.getInstance().getApplication()).loadNativeAd(adSlot, new NativeAdLoadListener(mHeadlineNative, adinfo, activityListener));
                break;
            }
            case 6: {
                AdCache mHeadlineNative1 = this.mHeadlineNative;
                // The stored info is read and removed in the same step, so a request id can be
                // opened only once for this type, even when the open then fails.
                NativeAdInfo info = mHeadlineNative1.requests.get(adinfo.getRequestId());
                mHeadlineNative1.requests.remove(adinfo.getRequestId());
                String failMessage;
                if (info != null) {
                    // Both a host and AdManager's last activity are needed. The container is built
                    // on the last activity, not on the host's activity.
                    if (activityListener != null && AdManager.getInstance().getLastActivity() != null) {
                        int width = (int) (0 * 0.8);
                        NativeAdContainer2 adContainer = new NativeAdContainer2(AdManager.getInstance().getLastActivity());
                        // The container renders the info with the computed width and with
                        // mHeadlineNative1.activeId as the second size. CallbackForwarder passes
                        // the container's close clicks on to the request.
                        adContainer.renderView(info, width, mHeadlineNative1.activeId);
                        adContainer.setClickCloseListener(new CallbackForwarder(adinfo));
                        ArrayList<View> views = new ArrayList<>();
                        views.add(adContainer);
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, mHeadlineNative1.activeId);
                        lp.gravity = Gravity.CENTER;
                        // The info is attached using a view list that holds only the container.
                        info.addToContainer(adContainer, views, null);
                        break;
                    }
                    // Two different failure messages tell apart "info stored but no host or
                    // activity" and "nothing stored for this request id".
                    failMessage = NativeStringDecoder.decodeString(new byte[]{}, 163);
                } else {
                    failMessage = NativeStringDecoder.decodeString(new byte[]{}, 149);
                }
                adinfo.reportOpenFailure("", failMessage);
                break;
            }
            case 7:
            // Types 7 and 8 share the full-screen loader that loadAD branches 4 and 10 fill.
            case 8: {
                FullScreenVideoLoader adHeadlineAdapter = mHeadlinePlaqueVideo;
                TTFullScreenVideoAd ttFullVideoAd = adHeadlineAdapter.fullScreenAds.get(adinfo.getRequestId());
                // For bidding, the win price is the media-extra bid passed through
                // randomJitterDown, and it is sent even when no host is available.
                if (adinfo.isBidding() && ttFullVideoAd != null) {
                    Map<String, Object> map = ttFullVideoAd.getMediaExtraInfo();
                    final Integer bidding = (Integer) map.get(NativeStringDecoder.decodeString(new byte[]{}, 120));
                    ttFullVideoAd.win((double) AdConfigLoader.randomJitterDown(bidding));
                }
                // The entry stays in fullScreenAds after the ad is shown, and closeAD branches 7
                // and 8 remove it. The host is only checked for a live Activity; the video itself
                // is shown on AdManager's last activity.
                if (ttFullVideoAd != null) {
                    if (activityListener != null && activityListener.getActivity() != null) {
                        ttFullVideoAd.setFullScreenVideoAdInteractionListener(new FullScreenAdListener(adHeadlineAdapter, adinfo));
                        ttFullVideoAd.showFullScreenVideoAd(AdManager.getInstance().getLastActivity());
                        break;
                    }
                    // A missing host or a missing ad is only logged at debug level, and the
                    // request gets no failure callback.
                    AppLog2.debug2(TAG, NativeStringDecoder.decodeString(new byte[]{}, 88));
                } else {
                    AppLog2.debug2(TAG, StringDecoder.decodeString(new byte[]{}, 203));
                }
                break;
            }
            case 9: {
                RewardVideoLoader adHeadlineAdapter2 = this.mHeadlineVideo;
                // The reward video comes from the cache filled by loadAD branch 8 and stays there
                // until closeAD branch 9 or clearTimeOutAd removes it.
                final TTRewardVideoAd TTRewardVideoAd = adHeadlineAdapter2.adCache.get(adinfo.getRequestId());
                if (adinfo.isBidding() && TTRewardVideoAd != null) {
                    Map<String, Object> map = TTRewardVideoAd.getMediaExtraInfo();
                    final Integer bidding = (Integer) map.get(NativeStringDecoder.decodeString(new byte[]{}, 28));
                    TTRewardVideoAd.win((double) AdConfigLoader.randomJitterDown(bidding));
                }
                if (TTRewardVideoAd != null) {
                    if (activityListener != null && activityListener.getActivity() != null) {
                        AppLog2.debug2(TAG, StringDecoder.decodeString(new byte[]{}, 71));
                        // The reward listener gets the loader, the request and the ad itself, and
                        // a separate download listener is attached before showing.
                        TTRewardVideoAd.setRewardAdInteractionListener(new RewardVideoListener(adHeadlineAdapter2, adinfo, TTRewardVideoAd));
                        TTRewardVideoAd.setDownloadListener(new AppDownloadListener());//设置监听器
                        // The show runs through RewardVideoRunner on the last activity's UI
                        // thread. runOnUiThread runs it at once if openAD is already on that
                        // thread and posts it otherwise.
                        AdManager.getInstance().getLastActivity().runOnUiThread(new RewardVideoRunner(TTRewardVideoAd));
                        break;
                    }
                    // As in the full-screen branch, a missing host or a missing ad is only logged
                    // and no failure is reported.
                    AppLog2.debug2(TAG, StringDecoder.decodeString(new byte[]{}, 235));
                } else {
                    AppLog2.debug2(TAG, NativeStringDecoder.decodeString(new byte[]{}, 191));
                }
                break;
            }
            default:
                break;
        }

    }

    /**
     * Drops an ad that was loaded but not shown in time. For a bidding request whose ad is still
     * stored, a loss is reported with the media-extra bid passed through randomJitterUp and null
     * as the last argument. The stored entry is then removed whether or not the request was
     * bidding. The indices follow their own order, and types without a case here leave their
     * stores untouched.
     */
    @Override
    public void clearTimeOutAd(AdRequest adinfo) {
        final String type = adinfo.getType();
        // map the ad type to a branch index
        int branch;
        if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 60))) {
            branch = 0;
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 224))) {
            branch = 1;
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 163))) {
            branch = 2;
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 91))) {
            branch = 3;
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 119))) {
            branch = 4;
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 131))) {
            branch = 5;
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 44))) {
            branch = 6;
        } else {
            branch = -1;
        }
        switch (branch) {
            case 0: {
                // Banner cache that loadAD branch 3 fills.
                ExpressAdCache headlineBanner1 = this.headlineBanner;
                if (adinfo.isBidding() && headlineBanner1.expressAds.get(adinfo.getRequestId()) != null) {
                    final Integer bidding = (Integer) headlineBanner1.expressAds.get(adinfo.getRequestId()).getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 77));
                    headlineBanner1.expressAds.get(adinfo.getRequestId()).loss((double) AdConfigLoader.randomJitterUp(bidding), NativeStringDecoder.decodeString(new byte[]{}, 58), null);
                }
                headlineBanner1.expressAds.remove(adinfo.getRequestId());
                break;
            }
            case 1:
            case 6: {
                // Full-screen video cache that loadAD branches 4 and 10 fill.
                FullScreenVideoLoader headlineDraw1 = this.mHeadlinePlaqueVideo;
                if (adinfo.isBidding() && headlineDraw1.fullScreenAds.get(adinfo.getRequestId()) != null) {
                    final Integer bidding = (Integer) headlineDraw1.fullScreenAds.get(adinfo.getRequestId()).getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 63));
                    headlineDraw1.fullScreenAds.get(adinfo.getRequestId()).loss((double) AdConfigLoader.randomJitterUp(bidding), NativeStringDecoder.decodeString(new byte[]{}, 7), null);
                }
                headlineDraw1.fullScreenAds.remove(adinfo.getRequestId());
                break;
            }
            case 2: {
                // Splash ads that loadAD branch 5 stores through SplashAdManager.
                SplashAdManager sBaseAdManager1 = SplashAdManager.getInstance();
                if (adinfo.isBidding() && sBaseAdManager1.ads.get(adinfo.getRequestId()) != null) {
                    final Integer bidding = (Integer) sBaseAdManager1.ads.get(adinfo.getRequestId()).getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 211));
                    sBaseAdManager1.ads.get(adinfo.getRequestId()).loss((double) AdConfigLoader.randomJitterUp(bidding), StringDecoder.decodeString(new byte[]{}, 47), null);
                }
                sBaseAdManager1.ads.remove(adinfo.getRequestId());
                break;
            }
            case 3: {
                // Feed ads that loadAD branch 6 stores.
                FeedAdLoader headlineMsgNativ1 = this.mHeadlineMsgNative;
                if (adinfo.isBidding() && headlineMsgNativ1.adCache.get(adinfo.getRequestId()) != null) {
                    final Integer bidding = (Integer) headlineMsgNativ1.adCache.get(adinfo.getRequestId()).getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 242));
                    headlineMsgNativ1.adCache.get(adinfo.getRequestId()).loss((double) AdConfigLoader.randomJitterUp(bidding), StringDecoder.decodeString(new byte[]{}, 160), null);
                }
                headlineMsgNativ1.adCache.remove(adinfo.getRequestId());
                break;
            }
            case 4: {
                // Reward videos that loadAD branch 8 stores.
                RewardVideoLoader headlineVideo1 = this.mHeadlineVideo;
                if (adinfo.isBidding() && headlineVideo1.adCache.get(adinfo.getRequestId()) != null) {
                    final Integer bidding = (Integer) headlineVideo1.adCache.get(adinfo.getRequestId()).getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 116));
                    headlineVideo1.adCache.get(adinfo.getRequestId()).loss((double) AdConfigLoader.randomJitterUp(bidding), StringDecoder.decodeString(new byte[]{}, 28), null);
                }
                headlineVideo1.adCache.remove(adinfo.getRequestId());
                break;
            }
            case 5: {
                // Express ads that loadAD branch 9 stores in loadedAds.
                ExpressAdLoader headlineMsgModel1 = this.headlineMsgModel;
                if (adinfo.isBidding() && headlineMsgModel1.loadedAds.get(adinfo.getRequestId()) != null) {
                    final Integer bidding = (Integer) headlineMsgModel1.loadedAds.get(adinfo.getRequestId()).getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 128));
                    headlineMsgModel1.loadedAds.get(adinfo.getRequestId()).loss((double) AdConfigLoader.randomJitterUp(bidding), NativeStringDecoder.decodeString(new byte[]{}, 196), null);
                }
                headlineMsgModel1.loadedAds.remove(adinfo.getRequestId());
                break;
            }
            default:
                break;
        }
    }


    /**
     * The name is decoded on every call; the adapterName field is not read here.
     */
    @Override
    public String getName() {
        return NativeStringDecoder.decodeString(new byte[]{}, 64);
    }

    /**
     * Tears down a shown ad and tells the request it closed. The indices match openAD's for the
     * shared types, plus the NativeStringDecoder key-44 feed type as 10 and the key-220 type as
     * 11.
     */
    @Override
    public void closeAD(AdRequest adinfo) {
        final String type = adinfo.getType();
        StringBuilder logBuilder = new StringBuilder();
        BuilderUtils.appendDecoded(new byte[]{}, 180, logBuilder, type);
        AppLog2.log(TAG, logBuilder.append(NativeStringDecoder.decodeString(new byte[]{}, 184)).append(adinfo.getLogTag()).toString());
        // map the ad type to a branch index
        int branch;
        if (type.equals(StringDecoder.decodeString(new byte[]{}, 108))) {
            branch = 3;
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 56))) {
            branch = 6;
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 130))) {
            branch = 1;
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 60))) {
            branch = 2;
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 224))) {
            branch = 7;
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 163))) {
            branch = 0;
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 91))) {
            branch = 5;
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 44))) {
            branch = 10;
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 119))) {
            branch = 9;
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 131))) {
            branch = 4;
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 44))) {
            branch = 8;
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 220))) {
            branch = 11;
        } else {
            branch = -1;
        }
        switch (branch) {
            case 0:
                //关闭开屏广告尽快进入下一个主页面
                SplashAdManager.getInstance().removeSplash(adinfo);
                adinfo.onClosed();
                break;
            case 1: {
                // adShown is read before it is cleared. The layout is then detached, any countdown
                // is stopped, and the layout reference is dropped, so onBackPressed stops
                // swallowing back presses and the next native splash starts without an old layout.
                if (NativeSplashAd.getInstance().adShown) {
                    adinfo.onClosed();
                }
                NativeSplashAd nativeSplashAd = NativeSplashAd.getInstance();
                nativeSplashAd.adShown = false;
                app.core.lib.base.util.view.ViewUtils.removeFromParent(nativeSplashAd.splashLayout);
                CountdownCircleView countdownView = nativeSplashAd.countDownView;
                if (countdownView != null) {
                    countdownView.stop();
                }
                nativeSplashAd.splashLayout = null;
                adinfo.onClosed();
                break;
            }
            case 2: {
                ExpressAdCache headlineBanner1 = this.headlineBanner;
                // The banner cache removes the entry for this request itself.
                headlineBanner1.removeAdItem(adinfo);
                break;
            }
            case 3:
                // The native cache disposes of the ad for this request itself.
                this.mHeadlineNative.destroyAd(adinfo);
                break;
            case 4:
                // Nothing is stored per request for this type, so closing only logs and notifies.
                AppLog2.log(TAG, NativeStringDecoder.decodeString(new byte[]{}, 88));
                adinfo.onClosed();
                break;
            case 5:
                // Same as the previous branch: it logs and notifies only.
                AppLog2.log(TAG, NativeStringDecoder.decodeString(new byte[]{}, 17));
                adinfo.onClosed();
                break;
            case 6:
                adinfo.onClosed();
                adinfo.onClosed();
                break;
            case 7:
            case 8: {
                FullScreenVideoLoader adHeadlineAdapter = this.mHeadlinePlaqueVideo;
                // The stored video is dropped, and then AdManager's last activity is finished;
                // getLastActivity must return non-null here.
                adHeadlineAdapter.fullScreenAds.remove(adinfo.getRequestId());
                Activity activity = AdManager.getInstance().getLastActivity();
                activity.finish();
                break;
            }
            case 9: {
                RewardVideoLoader headlineDraw1 = this.mHeadlineVideo;
                // Only the cache entry is removed; this branch sends no onClosed.
                headlineDraw1.adCache.remove(adinfo.getRequestId());
                break;
            }
            case 10:
                adinfo.onClosed();
                break;
            default:
                break;
        }


    }

    @Override
    public boolean onBackPressed() {
        // The non-short-circuit | reads both singletons. The result is true while SplashAdManager
        // is loading or while a native splash is marked shown.
        return SplashAdManager.getInstance().loading | NativeSplashAd.getInstance().adShown;
    }

    /**
     * Shows a splash outside the request flow, taking one of two paths chosen by CTSAdType. One is
     * an express splash laid over an overlay held by OverlayManager; the other is a feed-based
     * splash in NativeSplashAd. ourAdType is the slot code id and ctsAppid the SDK app id in both
     * paths, and ctsId appears only in the log. CTSAdType must be non-null, because equals is
     * called on it.
     */
    @Override
    public void openSplash(String ourAdType, String ctsAppid, String ctsId, String CTSAdType) {//开屏
        if (CTSAdType.equals(StringDecoder.decodeString(new byte[]{}, 7))) {
            if (OverlayManager.instance == null) {
                new OverlayManager();
            }
            // The new OverlayManager instance is not kept; the code reads OverlayManager.instance
            // right after, so the constructor must set it.
            OverlayManager splashAdHandler = OverlayManager.instance;
            StringBuilder logBuilder = new StringBuilder();
            BuilderUtils.appendDecoded(new byte[]{}, 119, logBuilder, ourAdType);
            BuilderUtils.appendDecoded(new byte[]{}, 242, logBuilder, ctsAppid);
            BuilderUtils.appendAndLog(new byte[]{}, 250, logBuilder, ctsId, TAG);
            // The label is taken from the code id, and showing is reset before a new load starts.
            splashAdHandler.label = ourAdType;
            splashAdHandler.showing = false;
            // An overlay already present under R.id.m45 in the last activity is reused. Only when
            // none exists is R.layout.dlg inflated and added full-size to the ad layout from
            // AdManager2.
            if ((splashAdHandler.overlay = (RelativeLayout) AdManager.getInstance().getLastActivity().findViewById(R.id.m45)) == null) {
                splashAdHandler.overlay = (RelativeLayout) View.inflate(AdManager.getInstance().getLastActivity(), R.layout.dlg, null);
                AdManager2.getInstance().getAdLayout(StringDecoder.decodeString(new byte[]{}, 12))
                        .addView(splashAdHandler.overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            splashAdHandler.container = (FrameLayout) splashAdHandler.overlay.findViewById(R.id.fm3);
            // The promo view is optional. When createView returns null, the container is shown
            // empty.
            View view = PromoConfig.getInstance().createView(AdManager.getInstance().getLastActivity(), false);
            if (view != null) {
                splashAdHandler.container.addView(view);
            }
            splashAdHandler.container.setVisibility(View.VISIBLE);
            // A click listener makes the container clickable, so taps on it are consumed instead
            // of reaching views underneath.
            splashAdHandler.container.setOnClickListener(new NoOpClickListener());
            splashAdHandler.overlay.setVisibility(View.VISIBLE);
            // The SDK is initialised with the app id before the splash load below uses it.
            AdInitializer.getInstance().initSdk(ctsAppid);
            AppLog2.log(TAG, NativeStringDecoder.decodeString(new byte[]{}, 148));
            Activity activity = AdManager.getInstance().getLastActivity();
            // Express size is the screen width in dp by the screen height in dp plus 100. Image
            // size is the width in px by the height in px plus 100; for example, a 1920 px tall
            // screen gives an image height of 2020.
            float expressWidth = DisplayUtils.getScreenWidthDp(AdManager2.getInstance().getApplication());
            int widthPixels = AdManager2.getInstance().getApplication().getApplicationContext().getResources().getDisplayMetrics().widthPixels;
            int heightPixels = DisplayUtils.getScreenHeight(AdManager2.getInstance().getApplication());
            float expressHeight = DisplayUtils.pxToDp(AdManager2.getInstance().getApplication(), heightPixels);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(ourAdType)
                    .setExpressViewAcceptedSize(expressWidth, expressHeight + 100.0F)
                    .setImageAcceptedSize(widthPixels, heightPixels + 100)
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .setSupportDeepLink(true)
                    .build();
            AppLog2.log(TAG, NativeStringDecoder.decodeString(new byte[]{}, 26));
            // The splash loader is created on the last activity. 5000 is the timeout given to
            // loadSplashAd, and SplashAdHandler receives the overlay manager to show the result.
            TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(adSlot, new SplashAdHandler(splashAdHandler), 5000);
        } else {
            NativeSplashAd splashAdManager = NativeSplashAd.getInstance();
            boolean escapeNeeded = false;
            AppLog2.log(NativeStringDecoder.decodeString(new byte[]{}, 168), NativeStringDecoder.decodeString(new byte[]{}, 49));
            // Nothing more happens unless showSplash accepts the last activity with no host;
            // adShown is then set before any loading.
            if (splashAdManager.showSplash(AdManager.getInstance().getLastActivity(), null)) {
                splashAdManager.adShown = true;

                StringBuilder logBuilder = new StringBuilder();
                BuilderUtils.appendDecoded(new byte[]{}, 143, logBuilder, ctsAppid);
                BuilderUtils.appendAndLog(new byte[]{}, 169, logBuilder, ourAdType, TAG);
                // A null or empty code id or app id dismisses the splash instead of loading it. If
                // a request is attached to NativeSplashAd, it gets an open failure followed by
                // onClosed.
                if (ourAdType == null || ourAdType.length() == 0 || ctsAppid == null || ctsAppid.length() == 0) {
                    splashAdManager.dismiss(false);
                    escapeNeeded = true;
                }
                if (escapeNeeded) {
                    AdRequest splashAd = splashAdManager.splashAd;
                    if (splashAd != null) {
                        splashAd.reportOpenFailure("", StringDecoder.decodeString(new byte[]{}, 71));
                        splashAdManager.splashAd.onClosed();
                    }
                } else {
                    AdInitializer.getInstance().initSdk(ctsAppid);
                    Activity activity = AdManager.getInstance().getLastActivity();
                    AdSlot.Builder builder = null;
                    int adSlotCount = 1;
                    // The image size follows the singleton's portrait flag: 1080x1920 when
                    // portrait, 1920x1080 otherwise.
                    if (splashAdManager.portrait) {
                        builder = new AdSlot.Builder()
                                //广告位id
                                .setCodeId(ourAdType)
                                .setSupportDeepLink(true)
                                .setImageAcceptedSize(1080, 1920);
                    } else {
                        builder = new AdSlot.Builder()
                                //广告位id
                                .setCodeId(ourAdType)
                                .setSupportDeepLink(true)
                                .setImageAcceptedSize(1920, 1080);
                    }
                    //指定单次拉取的广告个数
                    builder.setAdCount(adSlotCount);
                    AdSlot mAdSlot = builder.build();
                    // The code id is stored on the singleton before the load starts, and the
                    // singleton, code id and activity go to this form of FeedAdLoadListener.
                    splashAdManager.adSlotId = ourAdType;
                    TTAdNative mCSJNativeAdNative1 = TTAdSdk.getAdManager().createAdNative(activity);
                    mCSJNativeAdNative1.loadFeedAd(mAdSlot, new FeedAdLoadListener(splashAdManager, ourAdType, activity));
                }
            }


        }
    }


    @Override
    public void loadAdSource(AdParams params) {
        // Logs the cached IMEI from DeviceInfo, then initialises the SDK with the params' code
        // value as the app id.
        AppLog2.log(TAG, NativeStringDecoder.decodeString(new byte[]{}, 69) + DeviceInfo.getImeiCached());
        AdInitializer.getInstance().initSdk(params.getCodeValue());
    }

}
