/*
 * Turns a native ad item and its ad data into a custom render view and records the ad picture's
 * size. renderAdView reads a nested map from the data's extra info, takes an image URL string and
 * a type value from it, and logs and returns early when any level is missing or of the wrong type.
 * It then inflates a layout and places the item's media view, or a fallback image view, in the
 * media frame. Finally it sets the widget image and hands the root view to the item.
 * reportPictureSize stores the picture size in dp only when both dimensions are positive.
 */
package ads.render;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dlsj.mfwfyjl.R;
import com.ghd.widget.UrlImageView;
import com.oh.xbt.StringDecoder;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.ad.view2.NativeAdItem;
import app.ui.toast.DensityUtil;
import app.update.install.Logger;
import app.base.util.context.holder.AppContextHolder;
import com.text.codec.StringCipher;
import app.strings.format.builder.TextBuilder;

public class NativeAdRenderer {

    public static void renderAdView(NativeAdItem nativeAdItem, NativeUnifiedADData nativeUnifiedADData) {
        Map<String, Object> extraInfo = nativeUnifiedADData.getExtraInfo();
        if (extraInfo == null) {
            Logger.info(StringCipher.decode(new byte[]{}, 183), StringDecoder.decode(new byte[]{}, 59));
            return;
        }
        Object infoObj = extraInfo.get(StringCipher.decode(new byte[]{}, 49));
        if (!(infoObj instanceof Map)) {
            Logger.info(StringCipher.decode(new byte[]{}, 117), TextBuilder.buildWithObject(new byte[]{}, 205, new StringBuilder(), infoObj));
            return;
        }
        Map<String, Object> infoMap = (Map<String, Object>) infoObj;
        Object imgObj = infoMap.get(StringCipher.decode(new byte[]{}, 35));
        if (!(imgObj instanceof String)) {
            Logger.info(StringDecoder.decode(new byte[]{}, 233), TextBuilder.buildWithObject(new byte[]{}, 47, new StringBuilder(), imgObj));
            return;
        }
        Object typeObj = infoMap.get(StringDecoder.decode(new byte[]{}, 94));
        // Only an Integer equal to 2 maps to type 1; a missing value, another number, or a
        // non-Integer such as a Long gives 0.
        int type = typeObj instanceof Integer && (Integer) typeObj == 2 ? 1 : 0;
        String imageUrl = (String) imgObj;

        // Uses the application context from AppContextHolder, so the method works without an
        // Activity but inflates with the application's theme.
        Context context = AppContextHolder.getInstance().getApplication();
        // Inflating with a null parent means the layout's root layout params are not applied until
        // the view is attached elsewhere.
        View rootView = LayoutInflater.from(context).inflate(R.layout.gdt_native_render_widget, null);

        FrameLayout mediaLayout = rootView.findViewById(R.id.gdt_media_layout);
        UrlImageView imageView = rootView.findViewById(R.id.gdt_widget_iv);

        View videoView = nativeAdItem.getMediaView();
        // Without a media view, a plain image is shown instead: a random entry from the image list
        // if one exists, else the item's single image URL.
        if (videoView == null) {
            String backupImage;
            List<String> imageList = nativeAdItem.getImageList();
            if (imageList != null && !imageList.isEmpty()) {
                // nextInt(size) returns 0 to size-1, so three images give an index of 0, 1 or 2;
                // the non-empty check matters because nextInt(0) throws.
                int randomIndex = new Random().nextInt(imageList.size());
                Logger.debug(StringDecoder.decode(new byte[]{}, 146), TextBuilder.buildWithInt(new byte[]{}, 177, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 17)).append(imageList.size()), randomIndex));
                backupImage = imageList.get(randomIndex);
            } else {
                backupImage = nativeAdItem.getImageUrl();
            }
            UrlImageView backupImageView = new UrlImageView(context);
            // FIT_XY stretches the fallback image to fill the frame and ignores its aspect ratio.
            backupImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            backupImageView.setImageUrl(backupImage);
            videoView = backupImageView;
        }
        // Android throws if the media view already has a parent, so the item's media view must be
        // detached before this call.
        mediaLayout.addView(videoView);

        imageView.setImageType(type);
        imageView.setImageUrl(imageUrl);

        // The root view is handed over only after the media frame and widget image are fully set.
        nativeAdItem.setRenderView(rootView);
    }

    public static void reportPictureSize(NativeAdItem nativeAdItem, NativeUnifiedADData nativeUnifiedADData) {
        int assetWidth = nativeUnifiedADData.getPictureWidth();
        int assetHeight = nativeUnifiedADData.getPictureHeight();
        // Both sides must be positive; for example a width of 0 skips storing and only logs
        // through the other branch.
        if (assetWidth > 0 && assetHeight > 0) {
            // The extra params map may be null, in which case the size is only logged.
            HashMap<String, String> assets = nativeAdItem.getAdSlot().getExtraParams();
            if (assets != null) {
                // Pixel sizes are converted to dp with the application context and stored as
                // strings.
                assets.put(StringCipher.decode(new byte[]{}, 68), String.valueOf(DensityUtil.pxToDp(AppContextHolder.getInstance().getApplication(), assetWidth)));
                assets.put(StringDecoder.decode(new byte[]{}, 224), String.valueOf(DensityUtil.pxToDp(AppContextHolder.getInstance().getApplication(), assetHeight)));
            }
            StringBuilder builder = new StringBuilder();
            TextBuilder.appendLabelInt(new byte[]{}, 196, builder, assetWidth);
            String message = TextBuilder.finishWithInt(new byte[]{}, 156, builder, assetHeight);
            Logger.debug(StringDecoder.decode(new byte[]{}, 162), message);
        } else {
            StringBuilder builder = new StringBuilder();
            TextBuilder.appendLabelInt(new byte[]{}, 80, builder, assetWidth);
            String message = TextBuilder.finishWithInt(new byte[]{}, 157, builder, assetHeight);
            Logger.debug(StringDecoder.decode(new byte[]{}, 95), message);
        }
    }

}
