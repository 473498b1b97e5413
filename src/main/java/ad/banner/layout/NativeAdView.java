/*
 * Builds a native banner ad pinned to the bottom of its frame. initViews must run first: it
 * inflates the layout, creates the badge container, registers view ids with the ViewBinder and
 * fills the description, title and button texts. isReady fixes the height to bannerHeight dp, and
 * bindAd starts an endless shake on the button. Either setImageViewParams or setMediaViewParams
 * then fills mediaView, with a background layer from addBackground placed under the content.
 * blurredBitmap is shared by the media setters, the asynchronous image callback and closeAd, which
 * recycles it.
 */
package ad.banner.layout;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;
import com.media.widget.RatioMediaLayout;

import app.crypto.text.builder.TextBuilder;
import ad.manager.core.ViewHost;
import app.ads.view.AdContainer;
import app.ads.view.NativeAdInfo;
import app.ads.view.ViewBinder;
import app.ui.toast.DensityUtils;
import app.image.cache.loader.ImageLoader;
import app.bitmap.util.AppLog2;

/**
 * 原生横幅广告视图
 */
public class NativeAdView extends app.ads.overlay.NativeAdView {

    private static final String LABEL = decryptBase64(new byte[]{}, 114);

    private RelativeLayout rootView;
    private ViewGroup contentContainer;
    private TextView titleText;
    private RatioMediaLayout mediaView;
    private LinearLayout iconContainer;
    /**
     * Holds either the RGB_565 copy made in setImageViewParams or the bitmap delivered by the
     * background load callback, and closeAd recycles it.
     */
    private Bitmap blurredBitmap;

    /**
     * The value is in dp. It sets both the banner height in isReady and the media width in
     * initViews, and being static it is shared by every instance.
     */
    private static int bannerHeight = 100;

    public NativeAdView(@NonNull Context context, NativeAdInfo adInfo) {
        super(context, adInfo);
    }

    @Override
    public void initViews() {
        // The layout is inflated without a parent, so its root layout params are dropped; the
        // FrameLayout params below define its size and position instead.
        contentContainer = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.f3k, null);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        addView(contentContainer, params);

        // These lookups search this view's children, so they only find the inflated views because
        // addView ran first.
        rootView = (RelativeLayout) findViewById(R.id.s6v);
        titleText = findViewById(R.id.av8);
        TextView titleView = findViewById(R.id.dd3);
        TextView descView = findViewById(R.id.ogd);
        mediaView = findViewById(R.id.tim);
        ImageView closeView = (ImageView) findViewById(R.id.dwh);

        // The badge container is created in code with the id later passed to setPrivacyId, so the
        // binder can locate it. It is anchored to the bottom-right of rootView, and setGGLogo
        // fills it once the media is set.
        iconContainer = new LinearLayout(getContext());
        iconContainer.setOrientation(LinearLayout.HORIZONTAL);
        iconContainer.setId(R.id.c39);
        RelativeLayout.LayoutParams containerParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        containerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rootView.addView(iconContainer, containerParams);

        callback = new ViewBinder.Builder(contentContainer)
                .setIconId(R.id.av8)
                .setMediaId(R.id.tim)
                .setPrivacyId(R.id.c39)
                .setTitleId(R.id.dd3)
                .setTextId(R.id.ogd);

        ViewGroup.LayoutParams mediaParams = mediaView.getLayoutParams();
        // Gives the media area a 16:9 box whose height is the banner height. For example, at
        // density 2.0 the height is 200 px and the width is 200*16/9 = 355 px. Multiplying before
        // dividing limits integer truncation to the final step.
        mediaParams.width = DensityUtils.dpToPx(getContext(), bannerHeight) * 16 / 9;
        mediaView.setLayoutParams(mediaParams);

        childViews.add(rootView);
        childViews.add(mediaView);
        childViews.add(titleText);
        childViews.add(titleView);

        // A null description becomes an empty string and is then hidden with INVISIBLE, which
        // keeps its layout space reserved, unlike GONE.
        String descText = TextUtils.isEmpty(adInfo.getDesc()) ? "" : adInfo.getDesc();
        if (!TextUtils.isEmpty(descText)) {
            descView.setText(descText);
        } else {
            descView.setVisibility(INVISIBLE);
        }

        // titleText shows the call-to-action label, with a built-in default used when the ad
        // supplies none.
        String buttonText = adInfo.getButtonText();
        if (!TextUtils.isEmpty(buttonText)) {
            titleText.setText(buttonText);
        } else {
            titleText.setText(NativeStringDecoder.decodeString(new byte[]{}, 139));
        }

        String titleDisplay = TextUtils.isEmpty(adInfo.getTitle()) ? NativeStringDecoder.decodeString(new byte[]{}, 168) : adInfo.getTitle();
        titleView.setText(titleDisplay);

        // A listener with an empty body makes the whole banner clickable, so taps on it are
        // consumed instead of reaching the views behind it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAd();
            }
        });

        // Download progress callbacks rewrite the call-to-action label shown in titleText.
        setDownloadListener(titleText);
    }

    @Override
    public boolean isReady() {
        // Each call forces the height to bannerHeight dp at full width, and the method always
        // reports the view as ready.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(getContext(), bannerHeight)));
        return true;
    }

    @Override
    public void bindAd(ViewHost adItem, String adType) {
        super.bindAd(adItem, adType);
        AnimatorSet animatorSet = new AnimatorSet();
        // Thirteen keyframes swing the button between 0, 15 and -15 three times. A repeat count of
        // -1 is ObjectAnimator.INFINITE, and the set's 1000 ms duration applies to the child, so
        // each shake cycle lasts one second. The set is kept in the inherited animator field.
        ObjectAnimator shakeAnimator = ObjectAnimator.ofFloat(titleText, decryptBase64(new byte[]{}, 150), 0f, 15f, 0f, -15f, 0f, 15f, 0f, -15f, 0f, 15f, 0f, -15f, 0f);
        shakeAnimator.setRepeatCount(-1);
        animatorSet.setDuration(1000);
        animatorSet.play(shakeAnimator);
        this.animator = animatorSet;
        animatorSet.start();
    }

    @Override
    public String getAdType() {
        return decryptBase64(new byte[]{}, 135);
    }

    @Override
    public void setDownloadListener(final TextView button) {
        // Each callback changes the label only when the ad supplied its own non-empty button text
        // and a button exists. onError restores that original text, and onStart does nothing.
        this.adInfo.setDownloadListener(new AdContainer.AdEventListener() {
            @Override
            public void onDownloading() {
                if (!TextUtils.isEmpty(NativeAdView.this.adInfo.getButtonText()) && button != null) {
                    button.setText(decryptBase64(new byte[]{}, 218));
                }
            }

            @Override
            public void onStart(int progress) {
            }

            @Override
            public void onInstalled() {
                if (!TextUtils.isEmpty(NativeAdView.this.adInfo.getButtonText()) && button != null) {
                    button.setText(NativeStringDecoder.decodeString(new byte[]{}, 144));
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (!TextUtils.isEmpty(NativeAdView.this.adInfo.getButtonText()) && button != null) {
                    button.setText(NativeAdView.this.adInfo.getButtonText());
                }
            }
        });
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.d0u);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;

        // Only small square bitmaps are shown at their pixel size, centered. For example, 100x100
        // keeps its size, while 100x80 or 200x200 fills the area and is scaled by FIT_CENTER.
        if (width == height && (width < 150 || height < 150)) {
            params.width = width;
            params.height = height;
        }

        // The background receives a mutable RGB_565 copy and the foreground keeps the original. It
        // is added before the foreground because FrameLayout draws later children on top.
        blurredBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        addBackground(mediaView, blurredBitmap);
        mediaView.addView(imageView, params);
        setGGLogo(iconContainer);
    }

    @Override
    public void setMediaViewParams(View nativeAd) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // adInfo.getImage() may be null, in which case addBackground falls back to loading from
        // the image URL.
        addBackground(mediaView, adInfo.getImage());
        mediaView.addView(nativeAd, params);
        setGGLogo(iconContainer);
    }

    /**
     * Handles three cases. A bitmap is shown directly under an overlay drawable. With no bitmap
     * but a URL, an empty image and the overlay are added at once and the image is filled in
     * asynchronously. With neither, only a solid background color is set.
     */
    private void addBackground(final FrameLayout container, Bitmap bitmap) {
        if (bitmap != null) {
            ImageView blurImage = createImageView(getContext(), bitmap);
            container.addView(blurImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            ImageView overlay = new ImageView(getContext());
            overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            overlay.setImageResource(R.drawable.oms);
            container.addView(overlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                final ImageView blurImage = createImageView(getContext(), null);
                container.addView(blurImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                ImageView overlay = new ImageView(getContext());
                overlay.setScaleType(ImageView.ScaleType.FIT_XY);
                overlay.setImageResource(R.drawable.oms);
                container.addView(overlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                loadImage(imageUrl, new ImageLoader.LoadCallback() {
                    @Override
                    public void onLoadFail(String url, String errorMsg) {
                        // adItem is null when no ad is bound, so a late callback stops here
                        // without touching the views.
                        if (adItem == null) {
                            AppLog2.debug(decryptBase64(new byte[]{}, 112), decryptBase64(new byte[]{}, 14));
                            return;
                        }
                        String template = decryptBase64(new byte[]{}, 70);
                        StringBuilder sb = new StringBuilder();
                        TextBuilder.appendPair(new byte[]{}, 22, sb, errorMsg, template);
                        container.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 9)));
                    }

                    @Override
                    public void onLoadSuccess(String url, Bitmap loadedBitmap) {
                        if (adItem == null) {
                            AppLog2.debug(decryptBase64(new byte[]{}, 206), NativeStringDecoder.decodeString(new byte[]{}, 44));
                            return;
                        }
                        if (loadedBitmap == null) {
                            AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 11), NativeStringDecoder.decodeString(new byte[]{}, 119));
                            container.setBackgroundColor(Color.parseColor(decryptBase64(new byte[]{}, 73)));
                        } else {
                            AppLog2.info(decryptBase64(new byte[]{}, 38), NativeStringDecoder.decodeString(new byte[]{}, 71));
                            // Storing the loaded bitmap in blurredBitmap lets closeAd recycle it
                            // later.
                            blurredBitmap = loadedBitmap;
                            blurImage.setImageBitmap(blurredBitmap);
                        }
                    }
                });
            } else {
                container.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 184)));
            }
        }
        AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 241), decryptBase64(new byte[]{}, 104));
    }

    @Override
    public void closeAd() {
        super.closeAd();
        // The null and isRecycled checks, plus clearing the field afterwards, make repeated
        // closeAd calls harmless.
        if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
            blurredBitmap.recycle();
            blurredBitmap = null;
        }
    }
}
