/*
 * Adapts unified native ad data for display. renderUnifiedAd looks up a nested map in the ad's
 * extra info and reads a widget image URL and a show type from it. It wraps the ad's media view,
 * or a new image view, in an inflated layout, and that layout then replaces the media view on
 * adInfo. reportPictureSize copies the picture's width and height, converted to dp, into the
 * request parameters when both are positive. Both methods log instead of throwing when data is
 * missing.
 */
package oOOOo00O.oOO0o0Oo.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ads.AdImageView;
import com.dlsj.mfwfyjl.R;
import com.m.codec.StringDecoder;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.ads.view.NativeAdInfo;
import app.ads.core.AdManager;
import app.ui.toast.DensityUtils;
import app.bitmap.util.AppLog2;
import app.crypto.strings.Base64DecryptKt;
import app.util.text.builder.BuilderUtils;

/**
 * 广点通原生广告渲染辅助类
 */
public class NativeAdRenderer {
    /**
     * 渲染 com.qq.e.ads.nativ.NativeUnifiedADData
     */
    public static void renderUnifiedAd(NativeAdInfo adInfo, NativeUnifiedADData data) {
        // Each missing or mistyped level only logs a warning and returns, leaving adInfo
        // unchanged.
        Map<String, Object> extraInfoMap = data.getExtraInfo();
        if (extraInfoMap == null) {
            AppLog2.warn(
                    StringDecoder.decodeString(new byte[]{}, 204),
                    Base64DecryptKt.decryptBase64(new byte[]{}, 243));
        } else {
            Object adObj2 = extraInfoMap.get(
                    StringDecoder.decodeString(new byte[]{}, 172)
            );
            // instanceof also rejects null, so an absent key takes this same warning path.
            if (adObj2 instanceof Map) {
                Map<String, Object> adObjMap = (Map<String, Object>) adObj2;
                Object adTextObj = adObjMap.get(
                        Base64DecryptKt.decryptBase64(new byte[]{}, 3)
                );
                if (adTextObj instanceof String) {
                    String imgUrl = (String) adTextObj;
                    Object adShowType = adObjMap.get(
                            Base64DecryptKt.decryptBase64(new byte[]{}, 9)
                    );
                    // Only an Integer equal to 2 selects widget type 1; any other number, another
                    // type or a missing key gives 0.
                    int imgWidgetType = adShowType instanceof Integer && (Integer) adShowType == 2 ? 1 : 0;
                    Context ctx = AdManager.getInstance().getApplication();
                    // Inflated with a null parent, so the root's layout parameters are not applied
                    // until it is attached elsewhere.
                    View gdtRenderView = LayoutInflater.from(ctx)
                            .inflate(R.layout.gdt_native_render_widget, null);
                    FrameLayout gdtMediaLayout = gdtRenderView.findViewById(R.id.gdt_media_layout);
                    AdImageView widgetIv = gdtRenderView.findViewById(R.id.gdt_widget_iv);
                    // A media view supplied here must not already have a parent, because addView
                    // below throws IllegalStateException for a view that is still attached.
                    View mediaView = adInfo.getMediaView();
                    // mediaView 为空则重新设置mediaView
                    if (mediaView == null) {
                        // 设置额外图片
                        String imageUrl = null;
                        List<String> imageUrls = adInfo.getImageUrls();
                        if (imageUrls != null && !imageUrls.isEmpty()) {
                            Random random = new Random();
                            // Picks one URL uniformly at random; with three URLs the index is 0, 1
                            // or 2. A new Random is created on each call.
                            int index = random.nextInt(imageUrls.size());
                            StringBuilder builder = new StringBuilder()
                                    .append(StringDecoder.decodeString(new byte[]{}, 239)).append(imageUrls.size());
                            String message = BuilderUtils.appendIntAndBuild(new byte[]{}, 211, builder, index);
                            AppLog2.info(
                                    Base64DecryptKt.decryptBase64(new byte[]{}, 12),
                                    message);
                            imageUrl = imageUrls.get(index);
                        } else {
                            // Falls back to the main image URL when the list is null or empty.
                            imageUrl = adInfo.getMainImageUrl();
                        }
                        Context application = AdManager.getInstance().getApplication();
                        AdImageView iv = new AdImageView(application);
                        // FIT_XY stretches the image to the view bounds without keeping its aspect
                        // ratio.
                        iv.setScaleType(ImageView.ScaleType.FIT_XY);
                        iv.setImageUrl(imageUrl);
                        mediaView = iv;
                    }
                    gdtMediaLayout.addView(mediaView);
                    widgetIv.setImageType(imgWidgetType);
                    widgetIv.setImageUrl(imgUrl);
                    // Done last, after the media view sits inside gdtMediaLayout, so adInfo now
                    // exposes the whole inflated layout instead of the bare media view.
                    adInfo.setMediaView(gdtRenderView);
                } else {
                    String message = BuilderUtils.buildWithObject(new byte[]{}, 232, new StringBuilder(), adTextObj);
                    AppLog2.warn(
                            StringDecoder.decodeString(new byte[]{}, 181),
                            message
                    );
                }
            } else {
                String message = BuilderUtils.appendObjectAndBuild(new byte[]{}, 199, new StringBuilder(), adObj2);
                AppLog2.warn(
                        Base64DecryptKt.decryptBase64(new byte[]{}, 28),
                        message);
            }
        }
    }

    /**
     * 报告图片尺寸
     */
    public static void reportPictureSize(NativeAdInfo adInfo, NativeUnifiedADData data) {
        int picWidth = data.getPictureWidth();
        int picHeight = data.getPictureHeight();
        // Both sides must be positive. A width of 0 or a negative height sends the call to the
        // else branch, which only logs the values and stores nothing.
        if (picWidth > 0 && picHeight > 0) {
            // 图片尺寸可以获取到大于0的有效值
            HashMap<String, String> params = adInfo.getRequest().getParams();
            // A null params map skips storage, but the sizes are still logged.
            if (params != null) {
                // The stored values are strings of the dp conversion result; the original pixel
                // sizes appear only in the log message.
                String widthStr = String.valueOf(DensityUtils.pxToDp(AdManager.getInstance().getApplication(), picWidth));
                params.put(Base64DecryptKt.decryptBase64(new byte[]{}, 228), widthStr);
                String heightStr = String.valueOf(DensityUtils.pxToDp(AdManager.getInstance().getApplication(), picHeight));
                params.put(Base64DecryptKt.decryptBase64(new byte[]{}, 102), heightStr);
            }

            StringBuilder builder = new StringBuilder();
            BuilderUtils.appendInt(new byte[]{}, 110, builder, picWidth);
            String message = BuilderUtils.appendIntAndBuild(new byte[]{}, 65, builder, picHeight);
            AppLog2.info(
                    StringDecoder.decodeString(new byte[]{}, 169),
                    message
            );
        } else {
            StringBuilder builder = new StringBuilder();
            BuilderUtils.appendInt(new byte[]{}, 207, builder, picWidth);
            String message = BuilderUtils.appendIntAndBuild(new byte[]{}, 187, builder, picHeight);
            AppLog2.info(
                    Base64DecryptKt.decryptBase64(new byte[]{}, 203),
                    message
            );
        }
    }
}
