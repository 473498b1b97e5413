/*
 * Connects the app's ad-request framework to KsAdSDK. loadAD turns an AdRequest into a KsScene and
 * asks the SDK load manager for the matching ad kind, handing each result to a per-kind listener.
 * The agents created in init hold loaded ads in ads maps keyed by request id, so init must run
 * before loadAD, openAD, closeAD or clearTimeOutAd. openAD takes a stored ad out of its agent,
 * applies bid price and play settings and shows it. clearTimeOutAd drops an unshown ad and, for
 * bidding requests, reports the loss first; closeAD releases or dismisses a shown one.
 */
package com.brabevia.kuaishou;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;

import com.kwad.components.ad.interstitial.b_2;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.KsGroupAgent;
import com.m.codec.NativeStringDecoder;
import com.welbetra.DeviceInfo;

import java.lang.reflect.Field;
import java.util.HashMap;

import longBuffer.ks.ad.agent.RewardVideoAgent;
import longBuffer.ks.ad.agent.InterstitialInteractionListener;
import longBuffer.ks.ad.agent.FullScreenVideoAgent;
import longBuffer.ks.ad.agent.InterstitialAgent;
import longBuffer.ks.ad.agent.ConfigFeedAdListener;
import longBuffer.ks.ad.agent.ConfigFeedAgent;
import longBuffer.ks.ad.agent.DrawAdLoader;
import longBuffer.ks.ad.agent.SplashAgent;
import longBuffer.ks.ad.agent.DrawAgent;
import com.brabevia.kuaishou.SplashScreenListener;
import longBuffer.ks.ad.agent.NativeAdAgent;
import longBuffer.ks.ad.agent.RewardVideoListener;
import com.brabevia.kuaishou.RewardAdInteractionListener;
import longBuffer.ks.ad.agent.InterstitialLoadListener;
import longBuffer.ks.ad.agent.NativeAdListener;
import longBuffer.ks.ad.agent.DrawLoadListener;
import longBuffer.ks.ad.agent.FullScreenVideoListener;
import longBuffer.ks.ad.agent.FullScreenInteractionListener;
import longBuffer.ks.ad.agent.SplashLoadListener;

import app.crypto.strings.Base64DecryptKt;
import app.ads.core.AdManager;
import app.ads.view.NativeAdInfo;
import app.bitmap.util.AppLog2;
import app.ad.box.AdConfigLoader;
import app.ad.box.ViewSizeUtil;
import app.log.base.core.impl.output.Logger2;
import ad.manager.core.AdParams;
import ad.manager.core.AdRequest;
import ad.manager.core.AdManager2;
import ad.manager.core.BaseAd;
import ad.manager.core.ViewHost;

import org.json.JSONException;
import org.json.JSONObject;

public class KuaishouAdapter extends BaseAd {

    private static final String adapterName = Base64DecryptKt.decryptBase64(new byte[]{}, 247);
    /**
     * Log tag for most log lines here; the reward branch of loadAD logs under its own tag.
     */
    public static String TAG = "ad-kuaishou";
    /**
     * One agent per ad kind, all created in init and null before it; the load listeners and show
     * paths share these instances, which is how openAD finds what loadAD fetched.
     */
    private DrawAgent ksDrawAgent;
    private RewardVideoAgent ksVideoAgent;
    private InterstitialAgent ksPlaqueAgent;
    private ConfigFeedAgent ksMsgModelAgent;
    private SplashAgent ksSpalshAgent;
    private NativeAdAgent ksMsgNativeAgent;
    private FullScreenVideoAgent ksPlaqueVideoAgent;

    /**
     * Loads are asynchronous: nothing is returned, and results reach the caller through the
     * listener given to the load manager. The same decoded type constants pick branches in openAD
     * and clearTimeOutAd, so a kind is handled consistently only if the constants match across all
     * three.
     */
    @Override
    public void loadAD(AdRequest adRequest) {
        AppLog2.info(TAG , NativeStringDecoder.decodeString(new byte[]{}, 14) + adRequest.getType());
        // SDK 未初始化完成时直接返回
        if (!DrawAdLoader.initialized) {
            // Requests that arrive this early are dropped without reportFailure, so the caller
            // gets no callback at all.
            return;
        }
        // Runs before branching, so it happens for every type, including the ignored and unknown
        // ones.
        KsGroupAgent.setAdType(adRequest.getPlacementId(),adRequest.getType());
        String type = adRequest.getType();
        if (type.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 194))) {
            //信息流
            NativeAdAgent nativeadAgent = ksMsgNativeAgent;
            // Placement ids must be numeric strings; parseLong throws NumberFormatException
            // otherwise. For example "12345" parses but " 12345" does not, which is why the splash
            // and full-screen branches trim first.
            long posId = Long.parseLong(adRequest.getPlacementId());
            // adNum(1) asks the SDK for a single ad per request.
            KsScene scene = new KsScene.Builder(posId).adNum(1).build();
            KsAdSDK.getLoadManager().loadNativeAd(scene, new NativeAdListener(nativeadAgent, adRequest));
        } else if (type.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 217))) {
            //模板信息流
            // width 为 0 时使用默认宽度
            int width = Integer.valueOf(adRequest.getParams().get("width"));
            if (width == 0) {
                width = ViewSizeUtil.getDefaultWidth();
            }
            AppLog2.info(TAG, "trueWidth = " + width);
            KsScene scene3 = new KsScene.Builder(Long.parseLong(adRequest.getPlacementId())).width(width).adNum(1).build();
            // The render type is set before the load because the listener receives this info
            // object ready-made.
            NativeAdInfo info = new NativeAdInfo(AdManager2.getInstance().getApplication(), adRequest);
            info.setRenderType("model");
            KsAdSDK.getLoadManager().loadConfigFeedAd(scene3, new ConfigFeedAdListener(adRequest, info));
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 183))) {
            //激励视频
            RewardVideoAgent rewardVideoAgent = ksVideoAgent;
            long posId1 = Long.parseLong(adRequest.getPlacementId());
            // extras is serialized into the extraData entry of extMap, next to thirdUserId taken
            // from DeviceInfo.
            JSONObject extras = new JSONObject();
            try {
                extras.put("tradeId", adRequest.getTradeId());
                extras.put("",adRequest.getExtra());
            }catch (JSONException e) {
                e.printStackTrace();
            }
            HashMap<String, String> extMap = new HashMap<>();
            extMap.put("thirdUserId", DeviceInfo.getImeiOrFallback());
            extMap.put("extraData", extras.toString());
            AppLog2.info("SHLogUtil",   DeviceInfo.getImeiOrFallback()+ "+++" + extras.toString());
            // rewardCallbackExtraData attaches extMap to the scene used for the reward load.
            KsScene scene1 = new KsScene.Builder(posId1).rewardCallbackExtraData(extMap).build();
            KsAdSDK.getLoadManager().loadRewardVideoAd(scene1, new RewardVideoListener(rewardVideoAgent, adRequest));
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 169))) {
            //插屏
            InterstitialAgent plaqueAgent = this.ksPlaqueAgent;
            long posId2 = Long.parseLong(adRequest.getPlacementId());
            KsScene scene2 = new KsScene.Builder(posId2).build();
            KsAdSDK.getLoadManager().loadInterstitialAd(scene2, new InterstitialLoadListener(plaqueAgent, adRequest));
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 79))) {
            //开屏
            SplashAgent splash = this.ksSpalshAgent;
            // Trimmed first, so surrounding whitespace in the placement id is tolerated here.
            long posId3 = Long.parseLong(adRequest.getPlacementId().trim());
            KsScene scene4 = new KsScene.Builder(posId3).build();
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene4, new SplashScreenListener(splash, adRequest));
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 19))) {
            //全屏视频
            FullScreenVideoAgent plaque = this.ksPlaqueVideoAgent;
            long posId4 = Long.parseLong(adRequest.getPlacementId().trim());
            // The orientation is read with a null activity at load time; openAD asks the agent
            // again with the host activity when it shows.
            KsScene scene5 = new KsScene.Builder(posId4).screenOrientation(plaque.getOrientation(null)).build();
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene5, new FullScreenVideoListener(plaque, adRequest));
        } else if (type.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 33))) {
            //Draw 广告
            KsScene scene6 = new KsScene.Builder(Long.parseLong(adRequest.getPlacementId())).adNum(1).build();
            // Draw loads use no agent; DrawLoadListener receives only the request.
            KsAdSDK.getLoadManager().loadDrawAd(scene6, new DrawLoadListener(adRequest));
        } else if (type.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 89))) {
            // 此类型不做处理
        } else {
            // Types matched by no branch are reported as failures, so the caller hears back for
            // unknown types.
            adRequest.reportFailure("", NativeStringDecoder.decodeString(new byte[]{}, 50));
        }
    }

    @Override
    public void loadAdSource(AdParams adParams) {
        // Starts SDK setup with the application context and the code value from adParams; loadAD
        // stays a no-op until DrawAdLoader.initialized turns true.
        DrawAdLoader.init(AdManager2.getInstance().getApplication(), adParams.getCodeValue());
    }

    @Override
    public boolean init(Activity activity) {
        // Calling init again replaces every agent, so ads held by the old agents can no longer be
        // found by openAD or clearTimeOutAd.
        KuaishouAdapter.this.ksVideoAgent = new RewardVideoAgent();
        KuaishouAdapter.this.ksPlaqueAgent = new InterstitialAgent();
        KuaishouAdapter.this.ksMsgModelAgent = new ConfigFeedAgent();
        KuaishouAdapter.this.ksDrawAgent = new DrawAgent();
        KuaishouAdapter.this.ksSpalshAgent = new SplashAgent();
        KuaishouAdapter.this.ksMsgNativeAgent = new NativeAdAgent();
        KuaishouAdapter.this.ksPlaqueVideoAgent = new FullScreenVideoAgent();
        super.init(activity);
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void openSplash(String appId, String codeId, String appKey, String activityStr) {
        // This path works outside the AdRequest flow and binds the SplashAgent singleton, not the
        // ksSpalshAgent field.
        SplashAgent splash = SplashAgent.getInstance();
        Logger2.info(TAG, "KSSpalsh   openSplash - id = " + appId + " appId = " + codeId + "  appKey = " + appKey);
        // A missing appId or codeId ends the call before any SDK work; appKey is only logged.
        if (appId == null || codeId == null) {
            Logger2.info(TAG, "KSSpalsh   appId or code is null");
            return;
        }
        Logger2.info(TAG, "KSSpalsh   Start load Splash");
        // appId serves as the numeric placement for the scene below, while codeId is the value
        // given to DrawAdLoader.init.
        SplashAgent.codeId = appId;
        // Init is called here before the load, whereas loadAD relies on loadAdSource having done
        // it.
        DrawAdLoader.init(AdManager2.getInstance().getApplication(), codeId);
        KsScene scene = new KsScene.Builder(Long.parseLong(appId)).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new SplashLoadListener(splash));
    }

    @Override
    public String getName() {
        return NativeStringDecoder.decodeString(new byte[]{}, 225);
    }

    @Override
    public void closeAD(AdRequest adRequest) {
        // Only two types are handled; closeAD ignores any other type.
        String type = adRequest.getType();
        AppLog2.info(TAG , NativeStringDecoder.decodeString(new byte[]{}, 251) + adRequest.getType());
        if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 24))) {
            adRequest.release();
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 214))) {
            //销毁
            InterstitialAgent interstitialAgent = this.ksPlaqueAgent;
            AppLog2.debug2(TAG, "KsInterstitialAdAgent closeIntersitial");
            KsInterstitialAd interstitialAd = interstitialAgent.ads.get(adRequest.getRequestId());
            // The entry is removed whether or not a dialog is found, so a second closeAD for the
            // same request finds nothing.
            interstitialAgent.ads.remove(adRequest.getRequestId());
            // Only the SDK's b_2 implementation is handled; for other KsInterstitialAd types
            // nothing is dismissed and onClosed is not fired.
            if (interstitialAd instanceof b_2) {
                // 通过反射取出插屏弹窗并关闭
                Object dialog = null;
                try {
                    // Reflection errors are printed and leave dialog null, so the instanceof check
                    // below skips the dismiss.
                    Field declaredField = b_2.class.getDeclaredField("");
                    declaredField.setAccessible(true);
                    dialog = declaredField.get(interstitialAd);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
                if (dialog instanceof Dialog) {
                    ((Dialog) dialog).dismiss();
                    // onClosed and release run only after an actual dismiss, so a failed lookup
                    // produces no close callback.
                    adRequest.onClosed();
                    adRequest.release();
                }
            }
        }
    }

    /**
     * The reward, splash and full-screen branches remove the ad from their agent before checking
     * it, so each load is shown at most once; the interstitial branch leaves its entry for closeAD
     * or clearTimeOutAd to remove.
     */
    @Override
    public void openAD(AdRequest adRequest, ViewHost viewHost) {
        AppLog2.info(TAG , NativeStringDecoder.decodeString(new byte[]{}, 158) + adRequest.getType());
        String type = adRequest.getType();
        if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 183))) {
            RewardVideoAgent videoAgent = this.ksVideoAgent;
            KsRewardVideoAd ksRewardVideoAd = videoAgent.ads.get(adRequest.getRequestId());
            videoAgent.ads.remove(adRequest.getRequestId());
            if (ksRewardVideoAd == null || !ksRewardVideoAd.isAdEnable()) {
                AppLog2.debug(TAG, "KSAgent     Video is null or is not enable");
                adRequest.reportFailure("", "Video is null or is not enable");
                return;
            }
            // Cleared before each show; the interaction listener created below receives the same
            // agent.
            videoAgent.shouldReward = false;
            // The application's configuration is the fallback, replaced by the host activity's
            // when there is one; for example a landscape activity gives showLandscape(true). Sound
            // is on either way.
            Configuration configuration = AdManager2.getInstance().getApplication().getResources().getConfiguration();
            KsVideoPlayConfig con = null;
            if (viewHost != null&&viewHost.getActivity() != null) {
                configuration = viewHost.getActivity().getResources().getConfiguration();
            }
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                con = new KsVideoPlayConfig.Builder().showLandscape(true).videoSoundEnable(true).build();
            } else
                con = new KsVideoPlayConfig.Builder().showLandscape(false).videoSoundEnable(true).build();
            // The listener is attached before showRewardVideoAd, so callbacks from the show reach
            // the request.
            ksRewardVideoAd.setRewardAdInteractionListener(new RewardAdInteractionListener(videoAgent, adRequest));
            if (viewHost != null&&viewHost.getActivity() != null) {
                // For bidding requests the price reported to the SDK is the ad's own eCPM passed
                // through randomJitterDown, set before the show.
                if(adRequest.isBidding()){
                    ksRewardVideoAd.setBidEcpm(AdConfigLoader.randomJitterDown(ksRewardVideoAd.getECPM()));
                }
                KsGroupAgent.tjShowEvent(adRequest);
                ksRewardVideoAd.showRewardVideoAd(viewHost.getActivity(), con);
            } else {
                // With no activity nothing is shown and no failure is reported, though the ad is
                // already gone from the agent.
                AppLog2.info(TAG, "KSAgent     container is null");
            }
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 79))) {
            SplashAgent agent = this.ksSpalshAgent;
            KsSplashScreenAd splashScreenAd = agent.ads.get(adRequest.getRequestId());
            agent.ads.remove(adRequest.getRequestId());
            // Only null is checked here, not isAdEnable as in the video branches.
            if (splashScreenAd!= null) {
                if(adRequest.isBidding()){
                    splashScreenAd.setBidEcpm(AdConfigLoader.randomJitterDown(splashScreenAd.getECPM()));
                }

                // The actual show is delegated to the SplashAgent singleton with the host.
                SplashAgent.getInstance().show(adRequest, viewHost, splashScreenAd);
            }else
                adRequest.reportFailure("", "ksSplashScreenAd is null");
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 19))) {
            FullScreenVideoAgent fullScreenVideoAgent = this.ksPlaqueVideoAgent;
            KsFullScreenVideoAd fullScreenVideoAd = fullScreenVideoAgent.ads.get(adRequest.getRequestId());
            // The flag is written before the checks below, so an entry exists for this request
            // even when the show fails.
            fullScreenVideoAgent.shownFlags.put(adRequest.getRequestId(), false);
            fullScreenVideoAgent.ads.remove(adRequest.getRequestId());
            // A missing host goes to reportFailure here, unlike the reward branch, which only
            // logs.
            if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && viewHost != null) {
                if (adRequest.isBidding()) {
                    fullScreenVideoAd.setBidEcpm(AdConfigLoader.randomJitterDown(fullScreenVideoAd.getECPM()));
                }
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener(fullScreenVideoAgent, adRequest));
                KsGroupAgent.tjShowEvent(adRequest);
                // Orientation is decided again from the host activity, not reused from the scene
                // built in loadAD.
                KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                        .videoSoundEnable(true).showLandscape(fullScreenVideoAgent.getOrientation(viewHost.getActivity()) == Configuration.ORIENTATION_LANDSCAPE)
                        .build();
                fullScreenVideoAd.showFullScreenVideoAd(viewHost.getActivity(), config);
            } else {
                AppLog2.debug(TAG, "KSAgent     Full screen video is null or is not enable");
                adRequest.reportFailure("", "Full screen video is null or is not enable");
            }
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 169))) {
            InterstitialAgent ksPlaqueAgent = this.ksPlaqueAgent;
            KsInterstitialAd interstitialAd = ksPlaqueAgent.ads.get(adRequest.getRequestId());
            KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
            String adSubType = adRequest.getSubType();
            // 是否开启声音
            boolean videoSoundEnable = !(adSubType.equals("plaquevideo_plaque")
                    || adSubType.equals("rewardvideo_plaque"));
            KsVideoPlayConfig config = builder.videoSoundEnable(videoSoundEnable).build();
            if (interstitialAd != null) {

                if(adRequest.isBidding()){
                    interstitialAd.setBidEcpm(AdConfigLoader.randomJitterDown(interstitialAd.getECPM()));
                }
                interstitialAd.setAdInteractionListener(new InterstitialInteractionListener(adRequest));
                // The host activity is checked only for presence; the ad is shown on AdManager's
                // last activity.
                if (viewHost != null&&viewHost.getActivity() != null) {
                    KsGroupAgent.tjShowEvent(adRequest);
                    AppLog2.debug2(TAG, "KsInterstitialAdAgent show with Activity : " + AdManager.getInstance().getLastActivity());
                    interstitialAd.showInterstitialAd(AdManager.getInstance().getLastActivity(), config);
                } else {
                    // Without a host nothing is shown and no failure is reported.
                    AppLog2.info(TAG, "KsInterstitialAdAgent    container is null");
                }
            } else {
                AppLog2.debug(TAG, "KsInterstitialAdAgent    Video is null or is not enable");
                adRequest.reportFailure("", "Video is null or is not enable");
            }
        }
    }

    @Override
    public void checkAD(AdRequest adRequest) {
    }

    @Override
    public void clearTimeOutAd(AdRequest adRequest) {
        // Drops a loaded but unshown ad. For bidding requests it first reports the loss through
        // reportAdExposureFailed with code 2 and a winning price equal to the ad's eCPM raised by
        // randomJitterUp, written into the agent's adInfo. Types matching no branch are left
        // untouched.
        String type = adRequest.getType();
        if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 79))) {
            SplashAgent splashAgent = this.ksSpalshAgent;
            KsSplashScreenAd splashScreenAd = splashAgent.ads.get(adRequest.getRequestId());
            if (adRequest.isBidding()) {
                // SplashAgent.adInfo is static, so every splash request writes the same object.
                SplashAgent.adInfo.winEcpm = AdConfigLoader.randomJitterUp(splashScreenAd.getECPM());
                splashScreenAd.reportAdExposureFailed(2,SplashAgent.adInfo);
            }
            splashAgent.ads.remove(adRequest.getRequestId());
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 183))) {
            RewardVideoAgent videoAgent = this.ksVideoAgent;

            KsRewardVideoAd videoAd = videoAgent.ads.get(adRequest.getRequestId());
            if (adRequest.isBidding()) {
                videoAgent.adInfo.winEcpm = AdConfigLoader.randomJitterUp(videoAd.getECPM());
                videoAd.reportAdExposureFailed(2,videoAgent.adInfo);
            }
            // Removal happens for bidding and non-bidding requests alike.
            videoAgent.ads.remove(adRequest.getRequestId());
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 19))) {

            FullScreenVideoAgent fullScreenVideoAgent = this.ksPlaqueVideoAgent;
            KsFullScreenVideoAd fullScreenVideoAd = fullScreenVideoAgent.ads.get(adRequest.getRequestId());
            if (adRequest.isBidding()) {
                fullScreenVideoAgent.adInfo.winEcpm = AdConfigLoader.randomJitterUp(fullScreenVideoAd.getECPM());
                fullScreenVideoAd.reportAdExposureFailed(2,fullScreenVideoAgent.adInfo);
            }
            fullScreenVideoAgent.ads.remove(adRequest.getRequestId());
        } else if (type.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 194))) {
            NativeAdAgent nativeAdAgent = this.ksMsgNativeAgent;

            if (adRequest.isBidding()) {
                // The native branch looks the ad up twice, once for its eCPM and once to report.
                nativeAdAgent.adInfo.winEcpm = AdConfigLoader.randomJitterUp(nativeAdAgent.ads.get(adRequest.getRequestId()).getECPM());
                nativeAdAgent.ads.get(adRequest.getRequestId()).reportAdExposureFailed(2,nativeAdAgent.adInfo);
            }
            nativeAdAgent.ads.remove(adRequest.getRequestId());
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 169))) {
            InterstitialAgent ksPlaqueAgent = this.ksPlaqueAgent;
            KsInterstitialAd ksInterstitialAd = ksPlaqueAgent.ads.get(adRequest.getRequestId());
            if (adRequest.isBidding()) {
                ksPlaqueAgent.adInfo.winEcpm = AdConfigLoader.randomJitterUp(ksInterstitialAd.getECPM());
                ksInterstitialAd.reportAdExposureFailed(2,ksPlaqueAgent.adInfo);
            }
            // After removal, a later openAD for this request reports failure, since the ad is no
            // longer found.
            ksPlaqueAgent.ads.remove(adRequest.getRequestId());
        }
    }

}
