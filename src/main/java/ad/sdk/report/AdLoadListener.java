/*
 * Handles the result of one native ad load started by NativeAdRenderer.loadNativeAd. On success it
 * wraps the first SDK ad in a NativeAdInfo and fills in text, logo, icon, images and, for video, a
 * media view chosen by pattern type. It then either shows the ad or enters bidding. On any
 * rejection it reports failure to the request. The renderer and request it holds are shared with
 * the AdViewBinder, AdWinLossHandler and ImageLoadHandler created here. The ad is cached in the
 * renderer before the pattern checks, so a rejected ad stays cached until releaseAd, bindAdViews
 * or a bidding loss removes it.
 */
package ad.sdk.report;

import android.text.TextUtils;
import android.widget.FrameLayout;

import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import app.ads.view.NativeAdInfo;
import app.bitmap.util.AppLog2;
import app.bitmap.util.BitmapUtils;
import ad.manager.core.AdManager2;
import app.crypto.strings.StringDecoder;
import app.crypto.text.EncodedStrings;
import app.image.cache.loader.ImageLoader;

public class AdLoadListener implements NativeADUnifiedListener {

    /**
     * Both fields are package-private because AdViewBinder, AdClickListener, AdWinLossHandler,
     * ImageLoadHandler and RegisterRetryTask read them directly through this listener.
     */
    final NativeAdRenderer renderer;
    final AdRequest request;

    // 构造函数，接收外部类和请求对象作为参数
    public AdLoadListener(NativeAdRenderer renderer, AdRequest request) {
        // 保存传入的渲染器对象
        this.renderer = renderer;
        // 保存传入的请求对象
        this.request = request;
    }

    // 广告加载成功的回调方法，参数是一个包含广告数据的列表
    @Override
    public void onADLoaded(List<NativeUnifiedADData> ads) {

        // markLoaded runs before the emptiness check, so the request counts as loaded even when
        // the result then fails.
        request.markLoaded();

        StringBuilder messageBuilder = new StringBuilder().append(request.getType());
        String logMessage = EncodedStrings.decodeAppend(new byte[]{}, 61, messageBuilder);
        AppLog2.debug2(NativeStringDecoder.decode(new byte[]{}, 206), logMessage);

        // 检查广告列表是否为空，或者列表中的第一个广告是否为null
        if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
            // Only element 0 is ever used, which matches loadData(1) in loadNativeAd. A null list,
            // an empty list or a null first element all end here with an empty error code.
            AppLog2.info(StringDecoder.decryptString(new byte[]{}, 197), StringDecoder.decryptString(new byte[]{}, 118));
            // 上报广告失败，传入失败原因
            request.reportFailure("", StringDecoder.decryptString(new byte[]{}, 145));
            return;
        }

        // gdtAd is non-null from here on because of the return above.
        NativeUnifiedADData gdtAd = ads.get(0);
        // 检查广告数据对象是否为null，及是否包含额外信息
        if (gdtAd != null && gdtAd.getExtraInfo() != null && !TextUtils.isEmpty(
            (String) gdtAd.getExtraInfo().get(NativeStringDecoder.decode(new byte[]{}, 218)))) {
            // The param is written only when the extra-info map exists and the looked-up value is
            // a non-empty string. Otherwise the request params stay unchanged.
            request.setParam(StringDecoder.decryptString(new byte[]{}, 43), (String) gdtAd.getExtraInfo().get(NativeStringDecoder.decode(new byte[]{}, 64)));
        }

        if (gdtAd != null) {
            messageBuilder = new StringBuilder();
            String apkInfoUrl = gdtAd.getApkInfoUrl();
            String message = EncodedStrings.decodeAppendString(new byte[]{}, 231, messageBuilder, apkInfoUrl);
            AppLog2.debug2(NativeStringDecoder.decode(new byte[]{}, 52), message);

            StringBuilder stringBuilder;
            int ecpm;
            // Bidding requests record the SDK's own ECPM, and other requests record the request's
            // configured price. For example, an ECPM of 1500 becomes the string "1500" passed to
            // addRecord.
            if (request.isBidding()) {
                ecpm = gdtAd.getECPM();
                stringBuilder = new StringBuilder();
            } else {
                ecpm = request.getPrice();
                stringBuilder = new StringBuilder();
            }
            final String posidecpm=stringBuilder.append(ecpm).append("").toString();
            // The record keeps the download URL and price until onADExposed calls
            // AdReporter.flushRecords for this request.
            AdReporter.addRecord(request, apkInfoUrl, posidecpm);
        }


        // 将获取的广告数据缓存到 adCache 中，以广告请求的ID为键
        NativeAdRenderer.getAdCache(renderer).put(request.getRequestId(), gdtAd);

        // 创建一个 NativeAdInfo 对象，并设置相关信息（标题、描述、按钮文本等）
        NativeAdInfo fbAd = new NativeAdInfo(AdManager2.getInstance().getApplication(), request);
        fbAd.setData(gdtAd);
        fbAd.setTitle(gdtAd.getTitle());
        fbAd.setDesc(gdtAd.getDesc());
        // The button label is one of two fixed encoded strings, chosen only by isAppAd.
        String btnMsg = gdtAd.isAppAd()
                ? StringDecoder.decryptString(new byte[] {107, 82, 79, 111, 81, 77, 57, 75, 118, 75, 56, 69, 103, 65, 56, 114, 10}, 99)
                : StringDecoder.decryptString(new byte[] {56, 88, 80, 73, 73, 75, 56, 113, 51, 115, 66, 118, 54, 51, 53, 118, 10}, 211);
        fbAd.setButtonText(btnMsg);
        // The logo drawable goes through applyAlpha with 1. That scales to 1 * 255 / 100 = 2, so
        // each pixel keeps its RGB with alpha 2 out of 255.
        fbAd.setLogoBitmap(NativeAdRenderer.applyAlpha(BitmapUtils.decodeResource(AdManager2.getInstance().getApplication().getResources(), R.drawable.gdt_white), 1));

        // The fully qualified name is needed because this package has its own NativeAdRenderer
        // class.
        oOOOo00O.oOO0o0Oo.nativead.NativeAdRenderer.reportPictureSize(fbAd, gdtAd);

        // 获取广告图标 URL 或图片 URL，用于设置广告的图标或图片
        String icon = gdtAd.getIconUrl();
        // The icon falls back in this order: icon URL, then image URL, then the first image-list
        // entry. If all three are missing, no icon is set.
        if (icon == null) {
            icon = gdtAd.getImgUrl();
        }
        if (icon == null) {
            if (gdtAd.getImgList() != null && gdtAd.getImgList().size() > 0) {
                icon = gdtAd.getImgList().get(0);
            }
        }
        if (icon != null) {
            fbAd.setIconUrl(icon);
        }

        int patternType = gdtAd.getAdPatternType();

        // The banner image uses only the image URL and then the first image-list entry. Unlike the
        // icon, it never takes the icon URL.
        String bannerImage = gdtAd.getImgUrl();
        if (bannerImage == null) {
            if (gdtAd.getImgList() != null && gdtAd.getImgList().size() > 0) {
                bannerImage = gdtAd.getImgList().get(0);
            }
        }

        // The banner is measured only while the renderer's ratio is still exactly 1.0f. After
        // ImageLoadHandler stores a non-square ratio, for example 720/1280 = 0.5625, later loads
        // on this renderer skip measuring. A square image stores 1.0 again, so measuring
        // continues.
        if (bannerImage != null && NativeAdRenderer.getAspectRatio(renderer) == 1.0f) {
            ImageLoader recoursePictureUtil2 = new ImageLoader();
            recoursePictureUtil2.loadImage(AdManager2.getInstance().getApplication(), bannerImage, new ImageLoadHandler(this));
        }

        switch (patternType) {
            case AdLoadListener.AD_PATTERN_IMAGE:
                AppLog2.info(StringDecoder.decryptString(new byte[]{}, 62), StringDecoder.decryptString(new byte[]{}, 133));
                // 与单图样式共用后续处理
            case AdLoadListener.AD_PATTERN_SMALLIMG:
                // This branch needs a banner image and fails the request without one. The single
                // URL is wrapped in a list because addImageUrls takes a list.
                AppLog2.info(StringDecoder.decryptString(new byte[]{}, 169), NativeStringDecoder.decode(new byte[]{}, 57));
                if (bannerImage == null) {
                    request.reportFailure("", NativeStringDecoder.decode(new byte[]{}, 227));
                    return;
                }
                ArrayList<String> imgUrlList = new ArrayList<>();
                imgUrlList.add(bannerImage);
                fbAd.addImageUrls(imgUrlList);
                fbAd.setRenderType(StringDecoder.decryptString(new byte[]{}, 227));
                break;
            // A video ad still needs a banner image, which is added as its image URL. Without one
            // the request fails. The video is paused here, and a container holding a full-size
            // MediaView becomes the ad's media view.
            case AdLoadListener.AD_PATTERN_VIDEO:
                AppLog2.info(StringDecoder.decryptString(new byte[]{}, 93), NativeStringDecoder.decode(new byte[]{}, 146));
                if (bannerImage != null) {
                    ArrayList<String> videoImageList = new ArrayList<>();
                    videoImageList.add(bannerImage);
                    fbAd.addImageUrls(videoImageList);
                    fbAd.setRenderType(NativeStringDecoder.decode(new byte[]{}, 200));
                    gdtAd.pauseVideo();
                    // 创建一个 NativeAdContainer
                    NativeAdContainer nativeAdContainer = new NativeAdContainer(AdManager2.getInstance().getApplication());

                    // 创建一个 MediaView 实例，并添加到 NativeAdContainer 中
                    com.qq.e.ads.nativ.MediaView mediaView = new com.qq.e.ads.nativ.MediaView(AdManager2.getInstance().getApplication());
                    FrameLayout.LayoutParams mediaViewParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                    );
                    nativeAdContainer.addView(mediaView, mediaViewParams);

                    // 将 NativeAdContainer 设置为 NativeAdInfo 的 MediaView
                    fbAd.setMediaView(nativeAdContainer);

                    break;
                }
                // Reached only when bannerImage is null, because the success path above ends with
                // break.
                request.reportFailure("", NativeStringDecoder.decode(new byte[]{}, 236));
                return;
            // A multi-image ad needs a non-empty image list, and all of its URLs are added.
            case AdLoadListener.AD_PATTERN_MULTIIMG:
                AppLog2.info(StringDecoder.decryptString(new byte[]{}, 157), NativeStringDecoder.decode(new byte[]{}, 127));
                if (gdtAd.getImgList() == null || gdtAd.getImgList().size() <= 0) {
                    request.reportFailure("", StringDecoder.decryptString(new byte[]{}, 183));
                    return;
                } else {
                    fbAd.addImageUrls(gdtAd.getImgList());
                    fbAd.setRenderType(NativeStringDecoder.decode(new byte[]{}, 0));
                    break;
                }
            // Any pattern value other than the four constants is reported as a failure without
            // rendering.
            default:
                AppLog2.info(StringDecoder.decryptString(new byte[]{}, 168), StringDecoder.decryptString(new byte[]{}, 226));
                request.reportFailure("", NativeStringDecoder.decode(new byte[]{}, 51));
                return;
        }

        // Rendering happens only for patterns that passed the checks above, so every return before
        // this point skips it.
        oOOOo00O.oOO0o0Oo.nativead.NativeAdRenderer.renderUnifiedAd(fbAd, gdtAd);

        // When the host later registers views, this AdViewBinder sends the win notice, installs
        // the click listener and binds the views.
        fbAd.setRegisterViewListener(new AdViewBinder(this, gdtAd, fbAd));
        // Closing destroys the SDK ad object, so data held by this request's binder, click and
        // bidding handlers must not be used after nativeClose.
        request.setCloseListener(new AdRequest.AdCloseListener() {
            @Override
            public void nativeClose() {
                gdtAd.destroy();
                AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 137), NativeStringDecoder.decode(new byte[]{}, 254));
            }
        });

        // A non-bidding ad is shown at once. For a bidding ad, the win/loss handler is installed
        // before the price is reported, so the outcome callback has a target. An ECPM of -1 is
        // reported as a failure instead of a price.
        if (!request.isBidding()) {
            request.showAd(fbAd);
        } else {
            request.setBiddingCallback(new AdWinLossHandler(this, fbAd, gdtAd));
            // 如果ecpm有效并向外传递
            if (gdtAd.getECPM() != -1) {
                request.reportPrice(gdtAd.getECPM());
            } else {
                request.reportFailure("", StringDecoder.decryptString(new byte[]{}, 92));
            }
        }
    }

    // 广告加载失败的回调方法，参数是包含错误信息的 AdError 对象
    @Override
    public void onNoAD(AdError error) {
        // 打印广告加载失败的日志信息
        final String msg = NativeStringDecoder.decode(new byte[]{}, 135)
            + error.getErrorCode()
            + StringDecoder.decryptString(new byte[]{}, 216)
            + error.getErrorMsg();
        AppLog2.debug(StringDecoder.decryptString(new byte[]{}, 18), msg);

        // 上报广告加载失败，传递错误码和错误信息
        request.reportFailure(String.valueOf(error.getErrorCode()), error.getErrorMsg());
    }


    // 定义广告模板类型的常量
    static final int AD_PATTERN_IMAGE = 1;
    /**
     * These values are compared with getAdPatternType in the switch above and in bindAdViews.
     */
    static final int AD_PATTERN_VIDEO = 2;
    static final int AD_PATTERN_MULTIIMG = 3;
    static final int AD_PATTERN_SMALLIMG = 4;
}
