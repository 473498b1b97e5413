/*
 * Shows a native ad as a wide strip made of a media area at a fixed 1.6 ratio, a drawable
 * background loaded with Glide, a logo container and a close button. initViews must run first,
 * because it inflates the layout and fills the fields that isReady and the media setters use.
 * isReady sizes the close button, this view and the background from one base size that depends on
 * the device type. It may also widen an ad container fetched from AdManager2 and remember that
 * container's old width. closeAd puts that width back before running the inherited close logic.
 */
package ad.banner.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import ad.manager.core.AdManager2;
import app.ads.view.NativeAdInfo;
import app.ads.view.ViewBinder;
import app.ads.overlay.NativeAdView;
import app.ui.toast.DensityUtils;
import app.crypto.strings.StringDecoder;
import com.bumptech.glide.Glide;
import com.media.widget.RatioMediaLayout;
import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;
import com.welbetra.DeviceInfo;

/**
 * 原生 Gif 广告视图
 */
public class NativeGifAdView extends NativeAdView {

    private static final String TAG = NativeStringDecoder.decodeString(new byte[]{}, 181);

    private View rootView;
    private RatioMediaLayout mediaView;
    private ImageView backgroundImage;
    private ImageView closeButton;

    /**
     * Holds the container width saved just before isReady widened it. It stays 0 if no widening
     * happened, and closeAd then leaves the container untouched.
     */
    private int originalWidth;

    public NativeGifAdView(@NonNull Context context, NativeAdInfo adInfo) {
        super(context, adInfo);
    }

    @Override
    public void closeAd() {
        ViewGroup adContainer = AdManager2.getInstance().getAdLayout(StringDecoder.decodeString(new byte[]{}, 40));
        if (adContainer != null && originalWidth > 0) {
            ViewGroup.LayoutParams lp = adContainer.getLayoutParams();
            lp.width = originalWidth;
            adContainer.setLayoutParams(lp);
        }

        // The container width is restored first, and only then does the inherited close logic run.
        super.closeAd();
    }

    @Override
    public void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.ocr, null);
        addView(rootView);

        mediaView = rootView.findViewById(R.id.tim);
        closeButton = rootView.findViewById(R.id.dwh);

        LinearLayout container = rootView.findViewById(R.id.c39);

        backgroundImage = rootView.findViewById(R.id.rcr);

        // The builder itself is stored in the inherited callback field, not a built binder. Its
        // media and privacy ids are the same views found above.
        callback = new ViewBinder.Builder(rootView)
                .setMediaId(R.id.tim)
                .setPrivacyId(R.id.c39);

        mediaView.setRatio(1.6f);
        mediaView.setScreenOrientation(0);

        Glide.with(getContext())
                .load(com.norvivel.online.R.drawable.native_msg_gif_bg)
                .into(backgroundImage);

        setGGLogo(container);

        childViews.add(rootView);
        childViews.add(mediaView);

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
    }

    @Override
    public boolean isReady() {
        int deviceType = DeviceInfo.getDeviceType();
        // The base size is 50dp. Device types 7 and 8 raise it to 80dp and 100dp and set only the
        // close button's height, to a quarter or a fifth of the base, which is 20dp in both cases.
        int closeButtonSize = DensityUtils.dpToPx(getContext(), 50.0F);
        ViewGroup.LayoutParams lp = closeButton.getLayoutParams();
        switch (deviceType) {
            case 7:
                closeButtonSize = DensityUtils.dpToPx(getContext(), 80.0F);
                lp.height = closeButtonSize / 4;
                closeButton.setLayoutParams(lp);

                break;

            case 8:
                closeButtonSize = DensityUtils.dpToPx(getContext(), 100.0F);
                lp.height = closeButtonSize / 5;
                closeButton.setLayoutParams(lp);

                break;

            default:
                break;
        }

        // The strip is six bases wide and one base tall. For example, a 50dp base gives 300dp by
        // 50dp, centred horizontally.
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(closeButtonSize * 6, closeButtonSize);
        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
        this.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = backgroundImage.getLayoutParams();
        layoutParams2.width = closeButtonSize * 6;
        layoutParams2.height = closeButtonSize;
        backgroundImage.setLayoutParams(layoutParams2);

        ViewGroup adContainer = AdManager2.getInstance().getAdLayout(StringDecoder.decodeString(new byte[]{}, 105));
        if (adContainer != null) {
            ViewGroup.LayoutParams lp2 = adContainer.getLayoutParams();

            int newWidth = closeButtonSize * 6;
            // The container is only ever widened, never narrowed. Its old width is saved only when
            // the strip is wider than the container.
            if (newWidth > lp2.width) {
                originalWidth = lp2.width;
                lp2.width = newWidth;
                adContainer.setLayoutParams(lp2);
            }
        }

        // It always reports ready once the sizing above is done.
        return true;
    }

    @Override
    public String getAdType() {
        return NativeStringDecoder.decodeString(new byte[]{}, 112);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // Bitmap creatives take the full media height and their own width, and FIT_CENTER keeps
        // their aspect ratio.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mediaView.addView(imageView, layoutParams);
    }

    @Override
    public void setMediaViewParams(View view) {
        // Any other media view fills the whole media area.
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mediaView.addView(view, layoutParams);
    }

}
