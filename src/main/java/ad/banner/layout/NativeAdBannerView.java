/*
 * Builds a native ad banner that inflates one of two layouts chosen by the ad item's layout value
 * and fills its text views from NativeAdInfo. Media then arrives through setImageViewParams or
 * setMediaViewParams, each of which stacks a background image, a shade overlay, the media and a
 * logo row in adContainer. bindAd reveals the close button, at once or after a delay, and starts
 * an endlessly repeating pulse on one view. closeAd recycles the cached bitmap. initViews assigns
 * the fields that every later method reads, so it has to run before bindAd and the media setters.
 */
package ad.banner.layout;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ad.manager.core.ViewHost;
import app.ads.view.NativeAdInfo;
import app.ads.overlay.NativeAdView;
import app.ads.view.ViewBinder;
import app.ads.view.AdContainer.AdEventListener;
import app.image.cache.loader.ImageLoader;
import app.bitmap.util.AppLog2;
import app.crypto.strings.Base64DecryptKt;
import app.util.text.builder.TextBuilder;

import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;
import com.media.widget.RatioMediaLayout;

/**
 * Banner-style native ad view; its fields are filled by initViews and read later by bindAd, the
 * media setters and closeAd.
 */
public class NativeAdBannerView extends NativeAdView {
    private static final String TAG = NativeStringDecoder.decodeString(new byte[]{}, 55);
    /**
     * 广告广告图容器
     */
    private RatioMediaLayout adContainer;
    /**
     * 广告广告关闭按钮
     */
    private ImageView closeButton;
    private LinearLayout logoLayout;
    private TextView advertiserView;
    private TextView titleView;
    private TextView bodyView;
    /**
     * Layout variant, either 16 or 17 once inflateLayout has run; padCode reads it to decide
     * whether to alter four-character text.
     */
    private int variant;
    /**
     * 缓存的广告图
     */
    private Bitmap mediaBitmap;
    /**
     * 广告布局id
     */
    private int layoutId;
    /**
     * The R.id.s6v view of the inflated layout, set in inflateLayout and used for binding, for the
     * one-time resize and to find the pulsing view.
     */
    private View rootView;

    public NativeAdBannerView(@NonNull Context context, @NonNull NativeAdInfo adInfo) {
        super(context, adInfo);
    }

    @Override
    public void initViews() {
        // inflateLayout comes first because every findViewById below searches the layout it
        // attaches.
        inflateLayout();

        // Maps layout ids to ad roles: the title role uses the id read into advertiserView and the
        // text role the id read into titleView. The privacy id matches the id given to logoLayout
        // below.
        callback = new ViewBinder.Builder(rootView).setIconId(R.id.av8)
                .setMediaId(R.id.tim)
                .setPrivacyId(R.id.c39)
                .setTitleId(R.id.dd3)
                .setTextId(R.id.ogd);
        closeButton = findViewById(R.id.dwh);
        // logoLayout is created here, not found; it joins the hierarchy only when a media setter
        // adds it to adContainer.
        logoLayout = new LinearLayout(getContext());
        advertiserView = findViewById(R.id.dd3);
        adContainer = findViewById(R.id.tim);
        titleView = findViewById(R.id.ogd);
        bodyView = findViewById(R.id.av8);
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        logoLayout.setId(R.id.c39);

        // childViews collects the views handed to the base class; advertiserView is appended below
        // only when the layout contains it.
        childViews.add(rootView);
        childViews.add(adContainer);
        childViews.add(bodyView);

        String desc = "";
        if (!TextUtils.isEmpty(adInfo.getDesc())) {
            desc = adInfo.getDesc();
        }
        // An empty description hides titleView with INVISIBLE, so it still keeps its space in the
        // layout.
        if (!TextUtils.isEmpty(desc)) {
            titleView.setText(desc);
        } else {
            titleView.setVisibility(View.INVISIBLE);
        }
        String text = adInfo.getButtonText();
        // A missing button text falls back to a decoded default before padding.
        if (TextUtils.isEmpty(text)) {
            text = NativeStringDecoder.decodeString(new byte[]{}, 140);
        }
        bodyView.setText(padCode(text));
        if (advertiserView != null) {
            if (!TextUtils.isEmpty(adInfo.getTitle())) {
                advertiserView.setText(adInfo.getTitle());
            } else {
                advertiserView.setText(NativeStringDecoder.decodeString(new byte[]{}, 80));
            }
            childViews.add(advertiserView);
        }
        setViewListener(bodyView);
        // The close button starts hidden; bindAd reveals it.
        closeButton.setVisibility(INVISIBLE);
    }


    /**
     * Stretches this view to fill its FrameLayout parent, centred, and reports ready with no other
     * check.
     */
    @Override
    public boolean isReady() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
        return true;
    }

    @Override
    public void bindAd(ViewHost viewHost, String viewName) {
        super.bindAd(viewHost, viewName);
        //延时显示关闭按钮
        int duration = getDurationOrDefault(adItem);
        // A duration of zero or less shows the button at once; a duration of 3000 shows it 3000 ms
        // after binding.
        if (duration > 0) {
            // new Handler() takes the calling thread's Looper, so bindAd must run on a thread that
            // has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeButton.setVisibility(VISIBLE);
                }
            }, duration);
        } else {
            closeButton.setVisibility(VISIBLE);
        }
        // Both animators move the same view from 1 to 0.8 and back over 1000 ms and repeat
        // forever; the set is kept in the inherited animator field, the only handle for stopping
        // it.
        View vv = rootView.findViewById(R.id.y4y);
        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(vv, NativeStringDecoder.decodeString(new byte[]{}, 248), 1f, 0.8f, 1f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(vv, Base64DecryptKt.decryptBase64(new byte[]{}, 251), 1f, 0.8f, 1f);
        animator1.setRepeatCount(ValueAnimator.INFINITE);
        animator2.setRepeatCount(ValueAnimator.INFINITE);
        animSet.setDuration(1000);
        animSet.play(animator1).with(animator2);
        this.animator = animSet;
        animSet.start();
    }

    private void inflateLayout() {
        // Values 16 and 17 pick their own layouts. Any other value is rewritten to 16, recorded in
        // the ad item's params and given the 16 layout, so 5 becomes 16 with layout vxd.
        variant = adItem.getLayout();
        if (variant == 16) {
            layoutId = R.layout.vxd;
        } else if (variant == 17) {
            layoutId = R.layout.xoq;
        } else {
            variant = 16;
            adItem.putParam(NativeStringDecoder.decodeString(new byte[]{}, 172), Base64DecryptKt.decryptBase64(new byte[]{}, 44));
            layoutId = R.layout.vxd;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // Inflating with a null parent drops the root's own params, so width MATCH_PARENT, height
        // WRAP_CONTENT and centred gravity are given here.
        addView(LayoutInflater.from(getContext()).inflate(layoutId, null), layoutParams);
        setBackgroundColor(Color.parseColor(Base64DecryptKt.decryptBase64(new byte[]{}, 2)));
        // rootView is looked up only after addView, since findViewById searches attached children.
        rootView = findViewById(R.id.s6v);
    }

    /**
     * Installs an empty click handler on this view, download-state text on clickView, a one-shot
     * resize of the media parent and the close action.
     */
    private void setViewListener(TextView clickView) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Each callback rewrites the button only when the ad has its own button text, so the
        // decoded default is never replaced; onError restores the original text.
        adInfo.setDownloadListener(new AdEventListener() {

            @Override
            public void onComplete() {
                if (!TextUtils.isEmpty(adInfo.getButtonText()) && clickView != null) {
                    clickView.setText(padCode(Base64DecryptKt.decryptBase64(new byte[]{}, 43)));
                }
            }

            @Override
            public void onError(int type, String message) {
                if (!TextUtils.isEmpty(adInfo.getButtonText()) && clickView != null) {
                    clickView.setText(padCode(adInfo.getButtonText()));
                }
            }

            @Override
            public void onStart() {
                if (!TextUtils.isEmpty(adInfo.getButtonText()) && clickView != null) {
                    clickView.setText(padCode(NativeStringDecoder.decodeString(new byte[]{}, 8)));
                }
            }

            @Override
            public void onUpdate(int shimmerViewId) {

            }
        });
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The copy constructor casts rootView's params to FrameLayout.LayoutParams, so
                // rootView must sit in a FrameLayout.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((FrameLayout.LayoutParams) rootView.getLayoutParams());
                int parentWidth = rootView.getWidth();
                int parentHeight = rootView.getHeight();
                View adContainerParentView = rootView.findViewById(R.id.ouk);
                int width = adContainerParentView.getWidth();
                int hight = adContainerParentView.getHeight();
                // If the R.id.ouk view is narrower or shorter than rootView it takes rootView's
                // size; for example 300x200 inside 320x200 becomes 320x200.
                if (width < parentWidth || hight < parentHeight) {
                    layoutParams.width = parentWidth;
                    layoutParams.height = parentHeight;
                    adContainerParentView.setLayoutParams(layoutParams);
                }
                // Removing the listener inside its own callback makes the resize run on the first
                // layout pass only.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
    }

    @Override
    public void closeAd() {
        super.closeAd();
        // After the base close, the cached bitmap is recycled and the field cleared, so a second
        // call finds null and does nothing.
        if (mediaBitmap != null && !mediaBitmap.isRecycled()) {
            mediaBitmap.recycle();
            mediaBitmap = null;
        }
    }

    /**
     * Only four-character text in variant 16 changes: a decoded string goes between the first two
     * and last two characters. Null or empty text is returned as is.
     */
    private String padCode(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        if (text.length() == 4 && variant == 16) {
            String prefix = text.substring(0, 2);
            String suffix = text.substring(2);
            return prefix + Base64DecryptKt.decryptBase64(new byte[]{}, 31) + suffix;
        }
        return text;
    }

    @Override
    public String getAdType() {
        return NativeStringDecoder.decodeString(new byte[]{}, 230);
    }

    /**
     * Stacks, bottom to top, the background and shade from addBackgroundImage, the fitted
     * foreground image, and the logo row in the bottom-right corner.
     */
    @Override
    public void setImageViewParams(Bitmap bitmap) {
        //创建广告广告图显示控件
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.d0u);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        // The background gets a mutable RGB_565 copy held in mediaBitmap for closeAd to recycle,
        // while the foreground ImageView shows the bitmap passed in.
        mediaBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        //设置广告广告图赋值给背景容器
        addBackgroundImage(adContainer, mediaBitmap);
        //整个容器添加广告广告图
        adContainer.addView(imageView, layoutParams);
        //GG LOGO背景
        FrameLayout.LayoutParams logoLayoutParams = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        logoLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // logoLayout is a single view, and adding a view that already has a parent throws
        // IllegalStateException, so running both media setters on one instance fails at the second
        // addView.
        adContainer.addView(logoLayout, logoLayoutParams);
        setGGLogo(logoLayout);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        //设置广告广告图容器尺寸
        adContainer.setRatio(1.6f);
        AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 156), NativeStringDecoder.decodeString(new byte[]{}, 44) + 1.6f);
        //设置广告广告图赋值给背景容器
        addBackgroundImage(adContainer, adInfo.getImage());
        //整个容器添加广告广告图
        if (mediaView instanceof ConstraintLayout) {
            adContainer.addView(mediaView);
        } else {
            adContainer.addView(mediaView, layoutParams);
        }
        //GG LOGO背景
        FrameLayout.LayoutParams logoLayoutParams = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        logoLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        adContainer.addView(logoLayout, logoLayoutParams);
        setGGLogo(logoLayout);
    }

    /**
     * With a bitmap, adds it and the shade at once. Without one, adds an empty image and the
     * shade, then loads the ad's image URL into that image; with no URL or a failed load the
     * container gets a fixed background colour.
     */
    private void addBackgroundImage(RatioMediaLayout adContainer, final Bitmap bitmap) {
        if (bitmap != null) {
            //广告广告图缩放和容器一样大
            adContainer.addView(createImageView(getContext(), bitmap), new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));

            //设置广告图上面的黑影
            ImageView vv = new ImageView(getContext());
            vv.setScaleType(ImageView.ScaleType.FIT_XY);
            vv.setImageResource(R.drawable.oms);
            adContainer.addView(vv, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        } else {
            final String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                // The placeholder is added before loading so the shade stays stacked above it
                // whenever the bitmap arrives.
                final ImageView iv = createImageView(getContext(), null);
                adContainer.addView(iv, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));

                //设置广告图上面的黑影
                ImageView vv = new ImageView(getContext());
                vv.setScaleType(ImageView.ScaleType.FIT_XY);
                vv.setImageResource(R.drawable.oms);
                adContainer.addView(vv, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
                loadImage(imageUrl, new ImageLoader.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String imageUrl, Bitmap bitmap) {
                        // If adItem is null when the callback runs, the result is dropped after a
                        // debug log.
                        if (adItem == null) {
                            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 3), NativeStringDecoder.decodeString(new byte[]{}, 61));
                            return;
                        }
                        if (bitmap == null) {
                            AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{97, 65, 49, 52, 76, 69, 69, 101, 102, 111, 88, 74, 120, 73, 100, 114, 82, 108, 112, 82, 111, 49, 81, 61, 10}, 43),
                                    Base64DecryptKt.decryptBase64(new byte[]{}, 244));
                            // A successful call that returns a null bitmap is handled like a
                            // failure and only sets a background colour.
                            adContainer.setBackgroundColor(Color.parseColor(Base64DecryptKt.decryptBase64(new byte[]{}, 114)));
                        } else {
                            AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{106, 79, 109, 99, 121, 75, 88, 54, 109, 109, 69, 116, 73, 71, 79, 80, 111, 114, 54, 49, 82, 55, 65, 61, 10}, 33),
                                    NativeStringDecoder.decodeString(new byte[]{}, 94));
                            // The loaded bitmap is also kept in mediaBitmap, so closeAd recycles
                            // it.
                            mediaBitmap = bitmap;
                            //设置广告广告图赋值给背景容器
                            iv.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onLoadFail(String imageUrl, String errorMessage) {
                        if (adItem == null) {
                            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 204), NativeStringDecoder.decodeString(new byte[]{}, 54));
                            return;
                        }
                        String suffix = NativeStringDecoder.decodeString(new byte[]{}, 62);
                        StringBuilder builder = new StringBuilder();
                        TextBuilder.appendDecoded(new byte[]{}, 2, builder, errorMessage, suffix);
                        // A load failure falls back to the same colour as the no-URL case.
                        adContainer.setBackgroundColor(Color.parseColor(Base64DecryptKt.decryptBase64(new byte[]{}, 144)));
                    }
                });
            } else {
                adContainer.setBackgroundColor(Color.parseColor(Base64DecryptKt.decryptBase64(new byte[]{}, 144)));
            }
        }
        // This log runs as the method returns, before any asynchronous load has finished.
        AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 37), Base64DecryptKt.decryptBase64(new byte[]{}, 248));
    }
}
