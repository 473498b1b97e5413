/*
 * Receives the SDK's feed-ad load result and sends it down one of three paths, chosen by the
 * constructor that built the instance. The splash path (callback set) dismisses or feeds a splash
 * screen. The loader path (loader set) builds a NativeAdInfo and hands it to the request, either
 * for display or for bidding. The cache path stores the ad and its first image in AdCache. Each
 * constructor fills only its own fields and leaves the others null, and routing tests callback
 * before loader. Every path ends by telling its AdRequest or splash owner whether the load
 * succeeded or failed.
 */
package ads.splash;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.ads.headline.LogTags;
import com.m.codec.StringDecoder;
import ad.manager.tools.log.impl.AppLog;
import com.text.codec.StringCipher;
import app.image.cache.loader.ImageLoader;
import app.ads.core.AdManager;
import ad.manager.core.AdRequest;

import java.util.List;

import android.graphics.BitmapFactory;
import android.view.View;
import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.TTImage;
import com.dlsj.mfwfyjl.R;
import com.welbetra.DeviceInfo;
import java.util.ArrayList;
import ad.manager.core.AdManager2;
import app.ads.view.NativeAdInfo;
import app.bitmap.util.AppLog2;
import app.crypto.builder.StringBuilders;
import app.crypto.strings.Base64DecryptKt;
import app.extra.handler.NativeAdProcessor;
import android.app.Activity;
import com.m.codec.NativeStringDecoder;
import ad.manager.core.AdRequest.AdType;
import app.core.util.common.log.AdLog;

public class FeedAdLoadListener implements TTAdNative.FeedAdListener {

    /**
     * Used only by the cache path and set only by the AdCache constructor.
     */
    public AdRequest adRequest;
    public AdCache cache;

    /**
     * In the cache path, the numeric code is passed to reportFailure as a string, so code 40001
     * becomes "40001".
     */
    @Override
    public void onError(int code, String message) {
        // Each constructor sets up its own path: the splash one (callback), the loader one, else the cache one
        if (callback != null) {
            onSplashError(code, message);
            return;
        }
        if (loader != null) {
            onLoaderError(code, message);
            return;
        }
        AppLog.debug(LogTags.TAG, com.text.codec.StringCipher.decode(new byte[]{}, 153) + message);
        adRequest.reportFailure(String.valueOf(code), message);
    }

    /**
     * The cache path marks the request loaded before checking the list, so an empty result still
     * counts as a completed load and is then reported as a failure.
     */
    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        if (callback != null) {
            onSplashFeedAdLoad(ads);
            return;
        }
        if (loader != null) {
            onLoaderFeedAdLoad(ads);
            return;
        }
        adRequest.markLoaded();
        // Only the first ad is used. An empty list or a null first entry is reported as a failure,
        // and nothing is cached.
        if (ads.isEmpty() || ads.get(0) == null) {
            AppLog.debug(LogTags.TAG, StringDecoder.decodeString(new byte[]{}, 248));
            adRequest.reportFailure("", com.text.codec.StringCipher.decode(new byte[]{}, 146));
            return;
        }

        AppLog.info(LogTags.TAG, StringDecoder.decodeString(new byte[]{}, 47));
        TTNativeAd nativeAd = ads.get(0);
        // The ad counts as usable only when it has at least one image whose URL is non-null;
        // otherwise the failure is reported without loading anything.
        if (nativeAd.getImageList() != null && nativeAd.getImageList().size() > 0 &&
                nativeAd.getImageList().get(0).getImageUrl() != null) {
            // The image loads asynchronously, so the request becomes ready only inside
            // onLoadSuccess, once the bitmap exists.
            ImageLoader.getDefault().loadImage(AdManager.getInstance().getApplication(),
                    nativeAd.getImageList().get(0).getImageUrl(), new ImageLoader.LoadCallback() {
                        @Override
                        public void onLoadSuccess(String url, Bitmap bitmap) {
                            if (nativeAd != null && nativeAd.getMediaExtraInfo() != null) {
                                // Copies a media-extra entry into the request's extras only when
                                // it is a non-empty string.
                                if (!TextUtils.isEmpty((String) nativeAd.getMediaExtraInfo().get(com.text.codec.StringCipher.decode(new byte[]{}, 97)))) {
                                    adRequest.putExtra(
                                            StringDecoder.decodeString(new byte[]{}, 11),
                                            (String) nativeAd.getMediaExtraInfo().get(
                                                    com.text.codec.StringCipher.decode(new byte[]{}, 93)));
                                }
                            }
                            // Bidding requests report a value taken from the ad's media extras,
                            // and other requests report their tag. Appending "" turns either into
                            // a string, so null becomes "null".
                            if (adRequest.isBidding()) {
                                Inspent.tjEvent(adRequest, nativeAd.getMediaExtraInfo().get(com.text.codec.StringCipher.decode(new byte[]{}, 233)) + "");
                            } else {
                                Inspent.tjEvent(adRequest, (adRequest.getTag() + ""));
                            }
                            adRequest.onReady();
                            // The ad and its bitmap are stored under the same request id so that
                            // AdCache lookups can pair them.
                            cache.nativeAds.put(adRequest.getId(), nativeAd);
                            cache.images.put(adRequest.getId(), bitmap);
                        }

                        @Override
                        public void onLoadFail(String url, String message) {
                            // A failed image download fails the whole request, because this path
                            // needs the picture.
                            AppLog.debug(LogTags.TAG, com.text.codec.StringCipher.decode(new byte[]{}, 79));
                            adRequest.reportFailure("", com.text.codec.StringCipher.decode(new byte[]{}, 113));
                        }
                    });
        } else {
            adRequest.reportFailure("",
                    StringDecoder.decodeString(new byte[]{}, 77));
        }
    }

    public FeedAdLoadListener(AdCache adCache, AdRequest adRequest) {
        this.cache = adCache;
        this.adRequest = adRequest;
    }

    /**
     * Used only by the loader path, where loader supplies the adCache that receives the ad.
     */
    public FeedAdLoader loader;
    public AdRequest request;

    public FeedAdLoadListener(FeedAdLoader loader, AdRequest request)
    {
        this.loader = loader;
        this.request = request;
    }

    /**
     * Logs the request type, the code and the message, then reports the failure with the code
     * turned into a string.
     */
    private void onLoaderError(int errorCode, String errorMessage)
    {
        StringBuilder builder = new StringBuilder();
        builder.append(Base64DecryptKt.decryptBase64(new byte[]{}, 119));
        builder.append(request.getType());
        StringBuilders.appendDecoded(new byte[]{}, 131, builder, errorCode);
        AppLog2.debug(HeadlineAdAdapter.TAG, builder.append(StringCipher.decode(new byte[]{}, 235)).append(errorMessage).toString());
        request.onLoadFailed(errorCode + "", errorMessage);
    }

    private void onLoaderFeedAdLoad(List<TTFeedAd> ads)
    {
        // Uses the same first-ad rule as the cache path. Otherwise the else branch logs the
        // request id and fails the load.
        if (ads.size() > 0 && ads.get(0) != null)
        {
            AppLog2.log(HeadlineAdAdapter.TAG, (StringCipher.decode(new byte[]{}, 12) + request.getType()) + Base64DecryptKt.decryptBase64(new byte[]{}, 186));

            TTFeedAd ad = ads.get(0);
            // The ad is cached under the request id before onReady runs, so it can already be
            // found once readiness is signalled.
            loader.adCache.put(request.getRequestId(), ad);

            request.onReady();

            if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(Base64DecryptKt.decryptBase64(new byte[]{}, 250))))
            {
                request.putExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 204), (String) ad.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 88)));
            }

            // Bidding requests report a media-extra value here, and other requests report their
            // own price.
            Inspent.tjEvent(request, (request.isBidding() ? ad.getMediaExtraInfo().get(Base64DecryptKt.decryptBase64(new byte[]{}, 69)) : request.getPrice()) + "");

            //初始化自定义的原生广告对象
            NativeAdInfo info = new NativeAdInfo(AdManager2.getInstance().getApplication(), request);
            info.setData(ad);

            //广告来源的LOGO图片可以在这里拿到
            Bitmap adLogo = ad.getAdLogo();
            // Falls back to the bundled logo drawable when the ad supplies none.
            if (adLogo == null)
            {
                adLogo = BitmapFactory.decodeResource(AdManager2.getInstance().getApplication().getResources(), R.drawable.tt_new_logo);
            }
            info.setLogoBitmap(adLogo);

            //广告标题
            info.setTitle(ad.getTitle());
            //广告描述信息
            info.setDesc(ad.getDescription());
            //广告按钮的文字描述
            info.setButtonText(ad.getButtonText());
            //广告图标的网络url地址
            info.setIconUrl(ad.getIcon().getImageUrl());

            //广告图片的网络url地址列表
            ArrayList<String> imageUrls = new ArrayList<>();
            // Null images are skipped, so the URL list can be shorter than the ad's image list.
            // getImageList() must return non-null here, or the loop throws.
            for (TTImage ttImage : ad.getImageList())
            {
                if (ttImage != null)
                {
                    imageUrls.add(ttImage.getImageUrl());
                }
            }
            info.addImageUrls(imageUrls);

            AppLog2.log(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 188) + ad.getImageMode());

            //根据图片模式设置渲染类型，不支持的模式按加载失败处理
            switch (ad.getImageMode())
            {
                // Modes 16, 2 and 3 share one render type and need no extra view. For example,
                // mode 3 sets that type and falls through to the download listener.
                case 16:
                case 2:
                case 3:
                    info.setRenderType(Base64DecryptKt.decryptBase64(new byte[]{}, 40));
                    break;
                // Modes 15 and 5 take a second render type. They also attach a playback listener
                // and set the SDK's ad view as the media view.
                case 15:
                case 5:
                    info.setRenderType(Base64DecryptKt.decryptBase64(new byte[]{}, 183));

                    View adView = ad.getAdView();

                    //视频广告的监听
                    ad.setVideoAdListener(new VideoPlaybackListener(info));

                    String heightLog = Base64DecryptKt.decryptBase64(new byte[]{}, 110) + adView.getHeight();
                    AppLog2.log(Base64DecryptKt.decryptBase64(new byte[]{}, 50), heightLog);

                    //获取用于呈现媒体文件的View
                    info.setMediaView(adView);
                    break;
                // Mode 4 gets a third render type and no media view.
                case 4:
                    info.setRenderType(Base64DecryptKt.decryptBase64(new byte[]{}, 55));
                    break;
                // Any other mode fails the request and returns before the download, click, close
                // or bidding setup happens.
                default:
                    request.onLoadFailed("", Base64DecryptKt.decryptBase64(new byte[]{}, 244));
                    return;
            }

            //添加下载状态的监听
            ad.setDownloadListener(new DownloadStatusListener(info));

            //设置可被点击View的注册监听
            info.setRegisterViewListener(new AdViewRegistrar(FeedAdLoadListener.this, ad, info));

            AppLog2.log(HeadlineAdAdapter.TAG, request.getNetwork() + StringCipher.decode(new byte[]{}, 219) + DeviceInfo.getStoredRootFlag());

            // NativeAdProcessor runs on the info only when the request's network string contains
            // the given substring.
            if (request.getNetwork().contains(StringCipher.decode(new byte[]{}, 216)))
            {
                NativeAdProcessor.process(info, 0);
            }

            //广告关闭的监听
            request.setCloseListener(new NativeCloseListener(this, ad));

            AppLog2.debug2(HeadlineAdAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 91) + ad.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 1)));

            // Non-bidding requests are displayed at once. Bidding requests instead wait for the
            // bid result through BidResultListener, which keeps this listener and the info.
            if (!request.isBidding())
            {
                request.showAd(info);
                return;
            }

            request.setBiddingCallback(new BidResultListener(FeedAdLoadListener.this, info));

            // A price must be present in the media extras for a bid to be reported. The value is
            // cast to Integer, so a non-integer value would throw ClassCastException; without a
            // value the load fails.
            if (ad.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 28)) != null)
            {
                request.reportPrice((Integer) ad.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 229)));
            }
            else
            {
                request.onLoadFailed("", StringCipher.decode(new byte[]{}, 70));
            }
        }
        else
        {
            AppLog2.log(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 182) + request.getRequestId());
            request.onLoadFailed("", Base64DecryptKt.decryptBase64(new byte[]{}, 236));
        }
    }

    /**
     * Used only by the splash path. Its nullness also decides routing in onError and onFeedAdLoad.
     */
    public NativeSplashAd callback;
    public String codeId;
    public Activity activity;

    public FeedAdLoadListener(NativeSplashAd nativeSplashAd, String str, Activity activity) {
        this.callback = nativeSplashAd;
        this.codeId = str;
        this.activity = activity;
    }

    /**
     * Any error dismisses the splash with false, meaning it was not shown.
     */
    private void onSplashError(int i, String str) {
        AdLog.debug(HeadlineAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[0], 44) + str);
        this.callback.dismiss(false);
    }

    /**
     * Reports the feed load under the code id first, then dismisses with false if the list is
     * empty or the first ad lacks a usable first image URL.
     */
    private void onSplashFeedAdLoad(List<TTFeedAd> list) {
        AdRequest.report(NativeStringDecoder.decodeString(new byte[0], 187), AdType.FEED, this.codeId);
        if (list.isEmpty() || list.get(0) == null) {
            AdLog.debug(HeadlineAdAdapter.TAG, app.crypto.strings.StringDecoder.decode(new byte[0], 85));
            this.callback.dismiss(false);
            return;
        }
        AdLog.info(HeadlineAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[0], 106));
        TTNativeAd tTNativeAd = list.get(0);
        if (tTNativeAd.getImageList() == null || tTNativeAd.getImageList().size() <= 0 || tTNativeAd.getImageList().get(0).getImageUrl() == null) {
            this.callback.dismiss(false);
            return;
        }
        NativeSplashAd nativeSplashAd = this.callback;
        Activity activity = this.activity;
        AdLog.info(HeadlineAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[0], 145));
        // The rest of the splash work continues in AdImageLoadCallback, which receives the owner,
        // the activity and the ad.
        ImageLoader.getDefault().loadImage(activity, tTNativeAd.getImageList().get(0).getImageUrl(), new AdImageLoadCallback(nativeSplashAd, activity, tTNativeAd));
        // A second report, typed as splash, is sent only while the owner's splashAd is still null
        // at this point.
        if (this.callback.splashAd == null) {
            AdRequest.report(app.crypto.strings.StringDecoder.decode(new byte[0], 242), AdType.SPLASH, this.codeId);
        }
    }
}
