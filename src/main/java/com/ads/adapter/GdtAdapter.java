/*
 * Routes ad requests from the ad manager core to per-format managers for one ad platform. init
 * must run first, because it builds the six manager instances held in fields. Each later dispatch
 * call (loadAD, openAD, closeAD, clearTimeOutAd) compares the request's type string against
 * decoded constants to pick a manager and a method. loadAdSource sets a privacy flag map and then
 * initializes the SDK with the code value from AdParams. Splash work goes through the
 * SplashAdManager singleton rather than a field, and onBackPressed reads flags from that singleton
 * and the Logger2 singleton. A type that matches no branch is silently ignored in every dispatch
 * method.
 */
package com.ads.adapter;

import android.app.Activity;

import com.m.codec.NativeStringDecoder;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.HashMap;
import java.util.Map;

import ad.manager.core.AdParams;
import ad.manager.core.AdRequest;
import ad.manager.core.BaseAd;
import ad.manager.core.ViewHost;
import ad.sdk.report.BannerAdManager;
import ad.sdk.report.InterstitialAdManager;
import ad.sdk.report.InterstitialAdManager2;
import ad.sdk.report.Logger2;
import ad.sdk.report.NativeAdRenderer;
import ad.sdk.report.NativeExpressAdLoader;
import ad.sdk.report.RewardVideoManager;
import ad.sdk.report.SdkInitializer;
import ad.sdk.report.SplashAdManager;
import app.bitmap.util.AppLog2;
import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.BuilderUtils.TextBuilder;

/**
 * 广点通广告适配器
 */

public class GdtAdapter extends BaseAd {

    /**
     * Decoded once when the class loads; the log calls below decode their tags inline and do not
     * read this constant.
     */
    public static final String TAG = Base64DecryptKt.decryptBase64(new byte[]{}, 159);
    private static final String adapterName = NativeStringDecoder.decodeString(new byte[]{}, 229);
    /**
     * The manager fields stay null until init runs, so a dispatch method that reaches a
     * field-backed branch before init throws NullPointerException; splash branches use the
     * singleton and do not depend on init.
     */
    private RewardVideoManager mGDTVideoAgent; // GDT Video代理类
    private NativeExpressAdLoader mGDTNativeExpressAgent; // GDT 原生模板广告代理类
    private NativeAdRenderer mGDTMsgNativeAgent; // gdt 信息流代理类
    private InterstitialAdManager2 mGDTPlaqueAgent;// gdt 插屏代理类
    private InterstitialAdManager mGDTPlaqueVideoAgent;// gdt 插屏代理类
    private BannerAdManager mGDTBannerAgent;

    /**
     * 广告的初始化
     */
    @Override
    public boolean init(Activity adManager) {
        // The base class receives the Activity first; the result of super.init is not used, and
        // this method always returns true.
        super.init(adManager);
        mGDTVideoAgent = new RewardVideoManager();
        mGDTNativeExpressAgent = new NativeExpressAdLoader();
        mGDTMsgNativeAgent = new NativeAdRenderer();
        mGDTPlaqueAgent = new InterstitialAdManager2();
        mGDTPlaqueVideoAgent = new InterstitialAdManager();
        mGDTBannerAgent = new BannerAdManager();
        return true;
    }

    /**
     * 加载广告
     */
    @Override
    public void loadAD(final AdRequest info) {
        String mType = info.getType();
        AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 132), TextBuilder.buildDecoded(new byte[]{}, 227, new StringBuilder(), mType));
        // mType is the receiver of each equals, so a null type throws NullPointerException at the
        // first comparison. Several type constants share a manager: two go to
        // InterstitialAdManager.loadAd, two to NativeAdRenderer.loadNativeAd and two to
        // RewardVideoManager.queueAd. Adding a type means choosing its manager in each dispatch
        // method.
        if (mType.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 111))) {
            mGDTPlaqueVideoAgent.loadAd(info);
        } else if (mType.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 233))) {
            mGDTBannerAgent.refreshBanner(info);
        } else if (mType.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 191))) {
            mGDTPlaqueAgent.loadAd(info);
        } else if (mType.equals(NativeStringDecoder.decodeString(new byte[]{}, 160))) {
            // Splash goes through SplashAdManager.getInstance() in every method instead of a
            // field, so it needs no setup in init.
            SplashAdManager.getInstance().preload(info);
        } else if (mType.equals(NativeStringDecoder.decodeString(new byte[]{}, 9))) {
            // 信息流
            mGDTMsgNativeAgent.loadNativeAd(info);
        } else if (mType.equals(NativeStringDecoder.decodeString(new byte[]{}, 206))) {
            mGDTMsgNativeAgent.loadNativeAd(info);
        } else if (mType.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 120))) {
            // Rewarded video is queued here and is later shown by showAdInActivity in openAD, or
            // by showAd in clearTimeOutAd.
            mGDTVideoAgent.queueAd(info);
        } else if (mType.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 196))) {
            // 模板渲染
            mGDTNativeExpressAgent.loadAd(info);
        } else if (mType.equals(NativeStringDecoder.decodeString(new byte[]{}, 105))) {
            mGDTPlaqueVideoAgent.loadAd(info);
        } else if (mType.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 6))) {
            mGDTVideoAgent.queueAd(info);
        }

    }

    /**
     * 初始化广点通 SDK
     */
    @Override
    public void loadAdSource(AdParams adParams) {
        // The map holds one key set to false and is passed to GlobalSetting before initAdSdk is
        // called, so the setting is already in place when the SDK is initialized.
        Map<String, Boolean> mAgreePrivacyStrategy = new HashMap<>();
        mAgreePrivacyStrategy.put(Base64DecryptKt.decryptBase64(new byte[]{}, 244), false);
        GlobalSetting.setAgreeReadPrivacyInfo(mAgreePrivacyStrategy);
        AppLog2.debug2(Base64DecryptKt.decryptBase64(new byte[]{}, 253), Base64DecryptKt.decryptBase64(new byte[]{}, 155));
        // getCodeValue is the only AdParams value passed on to the SDK initializer.
        SdkInitializer.initAdSdk(adParams.getCodeValue());
    }

    /**
     * 关闭广告
     */
    @Override
    public void closeAD(AdRequest info) {
        // The log message is built from decoded text with the type, then a decoded separator, then
        // the ad id.
        String type = info.getType();
        StringBuilder builder = new StringBuilder();
        TextBuilder.appendDecoded(new byte[]{}, 68, builder, type);
        String message = builder.append(Base64DecryptKt.decryptBase64(new byte[]{}, 71)).append(info.getAdId()).toString();
        AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 29), message);
        // Only five types have a close action. The other request types, including the rewarded
        // video and template types, fall through with no call.
        if (type.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 233))) {
            mGDTBannerAgent.destroyBanner(info);
        } else if (type.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 191))) {
            mGDTPlaqueAgent.closeAd(info);
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 160))) {
            SplashAdManager.getInstance().finishWith(info);
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 9))) {
            mGDTMsgNativeAgent.renderAd(info);
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 105))) {
            mGDTPlaqueVideoAgent.onAdHidden(info);
        }
    }

    /**
     * 打开广告
     */
    @Override
    public void openAD(AdRequest info, ViewHost adHost) {
        String type = info.getType();
        StringBuilder builder = new StringBuilder();
        TextBuilder.appendDecoded(new byte[]{}, 136, builder, type);
        String message = builder.append(Base64DecryptKt.decryptBase64(new byte[]{}, 197)).append(info.getAdId()).toString();
        AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 171), message);
        // Showing covers seven types, and every branch passes adHost to its manager. The two
        // native types handled by NativeAdRenderer and the template type have no branch here.
        if (type.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 111))) {
            mGDTPlaqueVideoAgent.showAd(info, adHost);
        } else if (type.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 233))) {
            mGDTBannerAgent.showBanner(info, adHost);
        } else if (type.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 191))) {
            mGDTPlaqueAgent.showAd(info, adHost);
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 160))) {
            SplashAdManager.getInstance().showInHost(info, adHost);
        } else if (type.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 120))) {
            mGDTVideoAgent.showAdInActivity(info, adHost);
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 105))) {
            mGDTPlaqueVideoAgent.showAd(info, adHost);
        } else if (type.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 6))) {
            mGDTVideoAgent.showAdInActivity(info, adHost);
        }
    }

    /**
     * 转向开屏
     */
    @Override
    public void openSplash(String activityClass, String fileName, String appKey, String type) {
        // Only one decoded type value selects the SplashAdManager path. Every other value,
        // including unknown ones, goes to Logger2.loadAd with the same three arguments. A null
        // type throws here.
        if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 238))) {
            AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 150), Base64DecryptKt.decryptBase64(new byte[]{}, 122));
            SplashAdManager.getInstance().showSplash(activityClass, fileName, appKey);
        } else {
            AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 11), NativeStringDecoder.decodeString(new byte[]{}, 115));
            Logger2.getInstance().loadAd(activityClass, fileName, appKey);
        }
    }

    /**
     * Handles a request that has timed out, chosen by type. Each branch calls a different method
     * than the load path: preloadBanner for banners, closeAndRequeue for the
     * InterstitialAdManager2 type, and releaseAd for the native and template loaders. Seven types
     * have a branch; the rest do nothing.
     */
    @Override
    public void clearTimeOutAd(AdRequest info) {
        AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 201), Base64DecryptKt.decryptBase64(new byte[]{}, 163));
        String type = info.getType();
        if (type.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 233))) {
            mGDTBannerAgent.preloadBanner(info);
        } else if (type.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 191))) {
            mGDTPlaqueAgent.closeAndRequeue(info);
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 160))) {
            // For splash the timeout branch calls showAd on the singleton, and for the
            // InterstitialAdManager type it calls show.
            SplashAdManager.getInstance().showAd(info);
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 9))) {
            mGDTMsgNativeAgent.releaseAd(info);
        } else if (type.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 120))) {
            mGDTVideoAgent.showAd(info);
        } else if (type.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 196))) {
            mGDTNativeExpressAgent.releaseAd(info);
        } else if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 105))) {
            mGDTPlaqueVideoAgent.show(info);
        }
    }

    /**
     * 检查广告，此平台不做处理
     */
    @Override
    public void checkAD(AdRequest info) {

    }

    /**
     * 获取广告平台的名字
     */
    @Override
    public String getName() {
        // The name is decoded again on each call; the adapterName field is not read here.
        return Base64DecryptKt.decryptBase64(new byte[]{}, 254);
    }

    /**
     * Returns true when the splash singleton's adReady flag or Logger2's loading flag is set. The
     * non-short-circuit | reads both fields; for plain boolean fields this gives the same result
     * as ||.
     */
    @Override
    public boolean onBackPressed() {
        return SplashAdManager.getInstance().adReady | Logger2.getInstance().loading;
    }
}
