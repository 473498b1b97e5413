/*
 * Builds a native ad from two inflated layouts. initViews inflates a root layout holding the media
 * container and logo image, and a separate bottom layout whose title, text and call-to-action are
 * filled from adInfo and whose ids are registered with the ViewBinder builder. Only the root
 * layout is added to this view; the bottom layout is returned by getBottomView. Image media go
 * through setImageViewParams, which copies the bitmap, layers it through populateMedia and keeps
 * the copy in cachedBitmap for closeAd to recycle. View media go through setMediaViewParams, which
 * also loads the main image URL into the bottom layout's image with Glide.
 */
package ad.banner.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.media.widget.RatioMediaLayout;
import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;
import app.image.cache.loader.ImageLoader;
import app.bitmap.util.AppLog2;
import app.ads.view.NativeAdInfo;
import app.ads.view.ViewBinder;
import app.ads.overlay.NativeAdView;
import com.bumptech.glide.Glide;
import app.util.text.builder.BuilderUtils;
import app.crypto.strings.Base64DecryptKt;

public class NativeAdLayout extends NativeAdView {
    
    private static final String logTag = NativeAdLayout.class.getSimpleName();

    private View.OnClickListener clickListener;

    /**
     * Holds either the RGB_565 copy made in setImageViewParams or the bitmap delivered by the
     * image loader; closeAd recycles it and sets it to null.
     */
    private Bitmap cachedBitmap;

    private RelativeLayout bottomView;
    private RatioMediaLayout mediaContainer;
    private ImageView mediaImage, logoImage;

    private View rootView;

    public NativeAdLayout(@NonNull Context context, NativeAdInfo adInfo) {
        super(context, adInfo);
    }
    
    @Override
    public void initViews() {
        // Inflated with no parent, so the layout's own root params are dropped and replaced by the
        // match-parent, centred params used when it is added below.
        rootView = View.inflate(getContext(), R.layout.z48, null);
        callback = new ViewBinder.Builder(rootView)
                .setMediaId(R.id.z0j);

        mediaContainer = rootView.findViewById(R.id.z0j);
        logoImage = rootView.findViewById(R.id.sb4);

        bottomView = (RelativeLayout) RelativeLayout.inflate(getContext(), R.layout.bq, null);
        TextView titleView = bottomView.findViewById(R.id.uo2);
        mediaImage = bottomView.findViewById(R.id.g8e);
        callback.setTitleId(R.id.uo2);
        TextView textView = bottomView.findViewById(R.id.c0w);
        callback.setTextId(R.id.c0w);

        TextView cta = bottomView.findViewById(R.id.f8_);
        callback.setCallToActionId(R.id.f8_);

        callback.setMediaId(R.id.z0j);

        titleView.setText(adInfo.getTitle());
        textView.setText(adInfo.getDesc());
        cta.setText(adInfo.getButtonText());


        // Only the three text views go into childViews; the media container and logo image are
        // left out.
        childViews.add(titleView);
        childViews.add(textView);
        childViews.add(cta);
        // When the icon bitmap is null, the logo keeps whatever the layout defines.
        if (adInfo.getIconBitmap() != null) {
            logoImage.setImageBitmap(adInfo.getIconBitmap());
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        addView(rootView, params);
        
    }

    @Override
    public boolean isReady() {
        // Everything is already built in initViews, so there is nothing left to check.
        return true;
    }

    @Override
    public String getAdType() {
        return NativeStringDecoder.decodeString(new byte[]{}, 191);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.d0u);
        // The same bitmap also goes to the bottom layout's image view.
        mediaImage.setImageBitmap(bitmap);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();


        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // A bitmap under 150 px on either side keeps its own pixel size instead of filling the
        // container: 120 by 300 stays 120 by 300 and centred, while 200 by 300 fills.
        if (width < 150.0F || height < 150.0F) {
            params.width = width;
            params.height = height;
        }
        // Bitmap.copy returns null when the copy cannot be made, in which case populateMedia falls
        // back to loading the image URL.
        cachedBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        populateMedia(mediaContainer, cachedBitmap);
        // Added after populateMedia has added the cropped copy and its overlay, so this
        // fit-centred image ends up topmost in the container.
        mediaContainer.addView(imageView, params);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        mediaContainer.addView(mediaView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // TextUtils.isEmpty covers both null and empty URLs, so Glide is only started when there
        // is something to load.
        if (!TextUtils.isEmpty(adInfo.getMainImageUrl())) {
            String mediaUrl = adInfo.getMainImageUrl();
            Glide.with(mediaView.getContext()).load(mediaUrl).into(mediaImage);
        }
    }

    /**
     * With a bitmap, this shows it centre-cropped under a full-size overlay drawable. Without one,
     * it shows an empty image under the same overlay and loads the base class's image URL into it.
     * With neither, it only sets a background colour on the container.
     */
    private void populateMedia(RatioMediaLayout mediaContainer, Bitmap bitmap) {

        /**
         * Set the Image
         */
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            ImageView imageView = createImageView(getContext(), bitmap);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams ivParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            mediaContainer.addView(imageView, ivParams);
            ImageView imMark2 = new ImageView(getContext());
            imMark2.setScaleType(ImageView.ScaleType.FIT_XY);
            imMark2.setImageResource(R.drawable.oms);
            mediaContainer.addView(imMark2,
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                // Created without a bitmap as a target for the asynchronous load below; the
                // callback captures it.
                ImageView imageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams ivParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                ivParams.gravity = Gravity.CENTER;
                mediaContainer.addView(imageView, ivParams);
                ImageView imMark = new ImageView(getContext());
                imMark.setScaleType(ImageView.ScaleType.FIT_XY);
                imMark.setImageResource(R.drawable.oms);
                mediaContainer.addView(imMark,
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT));

                // Both callbacks only log and return when adItem is null by the time the load
                // finishes.
                loadImage(imageUrl, new ImageLoader.LoadCallback() {
                    @Override
                    public void onLoadFail(String url, String msg) {
                        if (adItem == null) {
                            AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 239), NativeStringDecoder.decodeString(new byte[]{}, 198));
                            return;
                        }
                        StringBuilder builder = new StringBuilder();
                        BuilderUtils.appendDecoded(new byte[]{}, 194, builder, msg, logTag);
                        // On failure the image stays empty and only the container's background
                        // colour changes.
                        mediaContainer.setBackgroundColor(Color.parseColor(Base64DecryptKt.decryptBase64(new byte[]{}, 221)));
                    }

                    @Override
                    public void onLoadSuccess(String url, Bitmap result) {
                        if (adItem == null) {
                            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 151), NativeStringDecoder.decodeString(new byte[]{}, 27));
                            return;
                        }
                        // A null result is handled like a failure: it is logged and the background
                        // colour is set.
                        if (result == null) {
                            AppLog2.info( logTag, NativeStringDecoder.decodeString(new byte[]{}, 107));
                            mediaContainer.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 229)));
                            return;
                        }
                        AppLog2.info(logTag, Base64DecryptKt.decryptBase64(new byte[]{}, 152));
                        // Storing the loaded bitmap in cachedBitmap means closeAd recycles it as
                        // well.
                        cachedBitmap = result;
                        imageView.setImageBitmap(cachedBitmap);
                    }
                });
            } else {
                mediaContainer.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 99)));
            }
        }
        AppLog2.info(logTag, Base64DecryptKt.decryptBase64(new byte[]{}, 228));
    }

    @Override
    public void closeAd() {
        // adItem must be non-null here, since its id is read for the log before anything else
        // runs.
        AppLog2.debug(logTag, NativeStringDecoder.decodeString(new byte[]{}, 43) + adItem.getAdId());
        super.closeAd();
        // The null and isRecycled checks, together with the reset to null, make a second closeAd
        // call skip the recycle.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    /**
     * This class never attaches the bottom layout itself; callers get it here.
     */
    public RelativeLayout getBottomView() {
        return bottomView;
    }
}
