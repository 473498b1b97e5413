package ad.banner.layout;

import ad.core.util.base.log.AdLog;
import static ad.core.util.base.log.AdLog.debug2;
import static ad.core.util.base.log.AdLog.error;
import static app.crypto.strings.Base64DecryptKt.decrypt;
import static com.m.codec.NativeStringDecoder.decode;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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

import com.dlsj.mfwfyjl.R;
import com.media.widget.RatioMediaLayout;
import ad.manager.core.AdRequest;
import ad.manager.core.ViewHost;
import app.ads.view.NativeAdInfo;
import app.ads.overlay.NativeAdView;
import app.ads.view.ViewBinder.Builder;
import app.ads.view.AdContainer.RegisterViewClickListener.ClickDispatcher;
import app.ui.toast.DensityUtils;
import app.image.cache.loader.ImageLoader;
import ad.crypto.text.builder.TextBuilder;

public class NativeBannerAd extends NativeAdView
{
    private final String labelText = decode(new byte[]{}, 191);
    private Bitmap cachedBitmap;
    private ViewGroup rootContainer;
    private TextView headlineView;
    private TextView sourceView;
    private TextView brandView;
    private TextView primaryButton;
    private TextView secondaryButton;
    private TextView actionButton;
    public int layoutType;
    private RatioMediaLayout mediaView;
    private TextView titleView;
    private TextView descriptionView;
    private TextView downloadButton;
    private ImageView closeButton;
    private LinearLayout logoContainer;
    public int viewHeight;

    public NativeBannerAd(Context context, NativeAdInfo adInfo)
    {
        super(context, adInfo);
    }

    public static Bitmap getCachedBitmap(NativeBannerAd ad)
    {
        return ad.cachedBitmap;
    }

    private void bindTextContent()
    {
        try
        {

            String content = adInfo.getAppName();

            if (!TextUtils.isEmpty(content))
            {
                RelativeLayout adContainers = findViewById(R.id.wnd);
                headlineView = findViewById(R.id.f9f);
                sourceView = findViewById(R.id.fm8);
                brandView = findViewById(R.id.pks);
                primaryButton = findViewById(R.id.hu);
                secondaryButton = findViewById(R.id.j7p);
                actionButton = findViewById(R.id.hwf);
                adContainers.setVisibility(VISIBLE);

                String source = adInfo.getAuthor();
                String brand = adInfo.getVersionName();

                headlineView.setText(content);
                sourceView.setText(source);
                brandView.setText(brand);

                AdLog.debug(decode(new byte[]{}, 63), decode(new byte[]{}, 83) + content + decode(new byte[]{}, 63) + source + decrypt(new byte[]{}, 206) + brand);

                primaryButton.setText(decrypt(new byte[]{}, 79));
                primaryButton.setOnClickListener(new TapClickListener(this));
                secondaryButton.setText(decrypt(new byte[]{}, 225));
                secondaryButton.setOnClickListener(new AdClickListener(this));
                actionButton.setText(decode(new byte[]{}, 151));
                actionButton.setOnClickListener(new OwnerClickListener(this));
            }
            else
            {
                AdLog.debug(decrypt(new byte[]{}, 143), decode(new byte[]{}, 27));
            }
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
            error(decrypt(new byte[]{}, 138), decode(new byte[]{}, 24) + throwable);
        }
    }

    public static Bitmap setCachedBitmap(NativeBannerAd ad, Bitmap bitmap)
    {
        ad.cachedBitmap = bitmap;
        return bitmap;
    }

    public static AdRequest getAdListener(NativeBannerAd ad)
    {
        return ad.adItem;
    }

    private void trackClick(View view)
    {
        adInfo.handleClick(ClickDispatcher.CLICK_GENERIC, view);
    }

    private void initTitleLayout()
    {
        rootContainer = (ViewGroup)LayoutInflater.from(getContext()).inflate(R.layout.tvp, null);
        addView(rootContainer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = findViewById(R.id.phr);
        descriptionView = findViewById(R.id.e2d);
        closeButton = findViewById(R.id.lmi);
        closeButton.bringToFront();
        logoContainer = findViewById(R.id.c39);
        mediaView = findViewById(R.id.tim);
        View view = findViewById(R.id.jxf);
        callback = new Builder(rootContainer).setMediaId(R.id.tim).setPrivacyId(R.id.c39);
        String title = decode(new byte[]{}, 176);

        if (!TextUtils.isEmpty(adInfo.getButtonText()))
        {
            title = adInfo.getButtonText();
        }

        if (!TextUtils.isEmpty(adInfo.getTitle()))
        {
            titleView.setVisibility(VISIBLE);
            titleView.setText(adInfo.getTitle());
        }
        else
        {
            titleView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(adInfo.getDesc()))
        {
            descriptionView.setVisibility(VISIBLE);
            descriptionView.setText(adInfo.getDesc());
        }
        else
        {
            descriptionView.setVisibility(GONE);
        }

        if (TextUtils.isEmpty(adInfo.getTitle()))
        {
            titleView.setVisibility(VISIBLE);
            titleView.setText(decrypt(new byte[]{}, 183));
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int width = ViewGroup.LayoutParams.MATCH_PARENT;

        if (layoutType == 4)
        {
            downloadButton = findViewById(R.id.rki);
            callback.setIconId(R.id.rki);
        }
        else
        {
            downloadButton = findViewById(R.id.av8);
            callback.setIconId(R.id.av8);
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        layoutParams.width = width;
        downloadButton.setVisibility(VISIBLE);
        downloadButton.setText(title);
        view.setLayoutParams(layoutParams);

        String str = adItem.getClosePosition();

        // Moves the close button to the right edge when the ad asks for it
        if (!TextUtils.isEmpty(str) && decode(new byte[]{}, 12).equals(str))
        {
            ((RelativeLayout.LayoutParams)closeButton.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT, closeButton.getId());
        }
    }

    private void setupClickListeners()
    {
        if (closeButton != null)
        {
            closeButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    closeAd();
                }
            });
        }

        setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
            }
        });

        if (downloadButton != null)
        {
            setDownloadListener(downloadButton);
        }
    }

    private void trackMediaClick(View mediaId)
    {
        adInfo.handleClick(ClickDispatcher.CLICK_MEDIA, mediaId);
    }

    private void initIconLayout()
    {
        rootContainer = new FrameLayout(getContext());
        addView(rootContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        callback = new Builder(rootContainer).setMediaId(R.id.tim);
        int closeIconSize = DensityUtils.dpToPx(getContext(), 18.0f);

        if (adInfo.getMediaView() != null)
        {
            View mediaView = adInfo.getMediaView();

            try
            {
                if (mediaView.getParent() != null)
                {
                    ((ViewGroup)mediaView.getParent()).removeView(mediaView);
                }
            }
            catch (Throwable e)
            {
                e.printStackTrace();
            }

            FrameLayout frameLayout = new FrameLayout(getContext());
            frameLayout.setId(R.id.tim);
            int iconSize = DensityUtils.dpToPx(getContext(), 2.0f);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(iconSize, iconSize);
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.leftMargin = params.topMargin = closeIconSize / 2;
            frameLayout.addView(mediaView);
            rootContainer.addView(frameLayout, params);
        }

        closeButton = new ImageView(getContext());
        closeButton.setImageResource(com.norvivel.online.R.drawable.native_close);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(closeIconSize, closeIconSize);
        layoutParams2.gravity = Gravity.TOP | Gravity.LEFT;
        rootContainer.addView(closeButton, layoutParams2);
    }

    private void trackButtonClick(View mediaId)
    {
        adInfo.handleClick(ClickDispatcher.CLICK_BUTTON, mediaId);
    }

    public static AdRequest getListener(NativeBannerAd ad)
    {
        return ad.adItem;
    }

    private void loadMediaImage(RatioMediaLayout container, Bitmap bitmap)
    {
        if (bitmap != null)
        {
            debug2(decrypt(new byte[]{}, 209), decrypt(new byte[]{}, 203));

            bitmap.getWidth();
            bitmap.getHeight();
            ImageView adBitmap = createImageView(getContext(), bitmap);
            adBitmap.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(adBitmap, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.drawable.oms);
            container.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        else
        {
            String str = getImageUrl();

            if (!TextUtils.isEmpty(str))
            {
                debug2(decode(new byte[]{}, 163), decode(new byte[]{}, 220));
                ImageView imageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams1.gravity = Gravity.CENTER;
                container.addView(imageView, layoutParams1);
                ImageView adBitmap = new ImageView(getContext());
                adBitmap.setScaleType(ImageView.ScaleType.FIT_XY);
                adBitmap.setImageResource(R.drawable.oms);
                container.addView(adBitmap, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                loadImage(str, new ImageLoader.LoadCallback()
                {
                    @Override
                    public void onLoadFail(String url, String message)
                    {
                        if (getAdListener(NativeBannerAd.this) == null)
                        {
                            AdLog.debug(decrypt(new byte[]{}, 93), decode(new byte[]{}, 80));
                            return;
                        }

                        String str = decrypt(new byte[]{}, 196);
                        StringBuilder localStringBuilder = new StringBuilder();
                        TextBuilder.appendTo(new byte[]{}, 139, localStringBuilder, message, str);
                        container.setBackgroundColor(Color.parseColor(decode(new byte[]{}, 43)));
                    }

                    @Override
                    public void onLoadSuccess(String vendorId, Bitmap bitmap)
                    {
                        if (getListener(NativeBannerAd.this) == null)
                        {
                            AdLog.debug(decode(new byte[]{}, 103), decrypt(new byte[]{}, 152));
                            return;
                        }

                        if (bitmap == null)
                        {
                            error(decrypt(new byte[]{'3', 'b', 'T', 'O', 'j', 'e', 'S', 'u', '1', 'Q', 'h', 'N', 'Y', 'z', 'D', 'H', '4', 'c', '7', 'e', 'H', '/', 'Y', 'L', '3', 'g', '=', '=', '\n'}, 242), decode(new byte[]{}, 223));
                            container.setBackgroundColor(Color.parseColor(decode(new byte[]{}, 201)));
                            return;
                        }
                        error(decrypt(new byte[]{'T', 'S', 'R', 'e', 'H', 'X', 'Q', '+', 'R', 'Z', 'j', 'd', '8', '6', 'B', 'X', 'c', 'V', '5', 'O', 'j', '2', 'a', 'b', 'T', 'g', '=', '=', '\n'}, 152), decrypt(new byte[]{}, 153));
                        setCachedBitmap(NativeBannerAd.this, bitmap);
                        imageView.setImageBitmap(getCachedBitmap(NativeBannerAd.this));
                    }
                });
            }
            else
            {
                debug2(decrypt(new byte[]{}, 148), decrypt(new byte[]{}, 29));
                container.setBackgroundColor(Color.parseColor(decrypt(new byte[]{}, 183)));
            }
        }

        error(decrypt(new byte[]{}, 145), decrypt(new byte[]{}, 190));
    }

    @Override
    public void closeAd()
    {
        super.closeAd();

        if (cachedBitmap != null && !cachedBitmap.isRecycled())
        {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    @Override
    public void initViews()
    {
        layoutType = adItem.getLayout();

        switch (layoutType)
        {
            case 9:
            case 10:
            case 11:
                initIconLayout();
                break;

            case 1:
            case 2:
            case 3:
            case 4:
            default:
                initTitleLayout();
                bindTextContent();
                break;
        }

        childViews.add(this);
        setupClickListeners();
    }

    // Sizes the view for its layout type; returns true for the text layouts
    @Override
    public boolean isReady()
    {
        int dpToPx;
        int clamp;
        boolean result = false;
        switch (layoutType)
        {
            case 1:
                descriptionView.setLines(2);
                dpToPx = DensityUtils.dpToPx(getContext(), 80.0f);
                clamp = dpToPx;
                result = true;
                break;
            case 2:
                descriptionView.setLines(2);
                result = true;
                clamp = DensityUtils.dpToPx(getContext(), 100.0f);
                break;
            case 3:
                descriptionView.setLines(3);
                dpToPx = DensityUtils.dpToPx(getContext(), 120.0f);
                clamp = dpToPx;
                result = true;
                break;
            case 4:
                descriptionView.setLines(3);
                dpToPx = DensityUtils.dpToPx(getContext(), 150.0f);
                clamp = dpToPx;
                result = true;
                break;
            case 9:
                clamp = DensityUtils.dpToPx(getContext(), 50.0f);
                break;
            case 10:
                clamp = DensityUtils.dpToPx(getContext(), 80.0f);
                break;
            case 11:
                clamp = DensityUtils.dpToPx(getContext(), 100.0f);
                break;
            default:
                titleView.setLines(1);
                descriptionView.setLines(1);
                dpToPx = DensityUtils.dpToPx(getContext(), 50.0f);
                clamp = dpToPx;
                result = true;
                break;
        }

        viewHeight = clamp;
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight));
        return result;
    }

    @Override
    public void bindAd(ViewHost host, String adType)
    {
        super.bindAd(host, adType);

        if (downloadButton == null)
        {
            return;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(downloadButton, decrypt(new byte[]{}, 202), new float[]{1.0F, 0.8F, 1.0F});
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(downloadButton, decode(new byte[]{}, 75), new float[]{1.0F, 0.8F, 1.0F});
        animatorX.setRepeatCount(ValueAnimator.INFINITE);
        animatorY.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.setDuration(1000L);
        animatorSet.play(animatorX).with(animatorY);
        animator = animatorSet;
        animatorSet.start();
    }

    @Override
    public String getAdType()
    {
        return decrypt(new byte[]{}, 49);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap)
    {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.d0u);
        float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
        mediaView.setRatio(ratio);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams1.gravity = Gravity.CENTER;
        cachedBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        loadMediaImage(mediaView, cachedBitmap);
        mediaView.addView(imageView, layoutParams1);
        int childCount = mediaView.getChildCount();
        debug2(decrypt(new byte[]{}, 110), decrypt(new byte[]{}, 170) + childCount);
        setGGLogo(logoContainer);
    }

    @Override
    public void setMediaViewParams(View view)
    {
        mediaView.setRatio(1.6F);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.rightMargin = DensityUtils.dpToPx(getContext(), 4.0f);
        layoutParams1.gravity = Gravity.CENTER;
        loadMediaImage(mediaView, adInfo.getImage());
        mediaView.addView(view, layoutParams1);
        debug2(decrypt(new byte[]{}, 99), decode(new byte[]{}, 26));
        setGGLogo(logoContainer);
    }

    @Override
    public void showAd(ViewHost host)
    {
        if (getParent() != null)
        {
            AdLog.debug(decrypt(new byte[]{}, 104), decrypt(new byte[]{}, 140) + this);
            adItem.reportEvent(decrypt(new byte[]{}, 188), decrypt(new byte[]{}, 7), "", "");
            return;
        }

        if (isReady())
        {
            renderAd(host);
        }
        else
        {
            shown = true;

            if (callback != null)
            {
                registerView(callback.build());
            }

            bindAd(host, getAdType());
        }
    }
}
