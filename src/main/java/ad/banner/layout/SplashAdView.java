/*
 * Builds and runs a full-screen splash ad from a native ad's data: initViews inflates one of two
 * layouts, fills in the title, description, button text and the host app's name, version and icon,
 * and registers the views the ad binds to. bindAd then starts a four-second countdown whose end,
 * or a tap on the countdown text, closes the ad. Once creative content is available, either
 * setImageViewParams places a bitmap or setMediaViewParams places a media view inside the
 * ratio-controlled media container, and each then adds the shared logo container in its
 * bottom-right corner. closeAd cancels the timer so it cannot fire after the ad is gone.
 */
package ad.banner.layout;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;
import com.dranevia.RippleButtonView;
import com.media.widget.RatioMediaLayout;
import app.ads.overlay.NativeAdView;
import app.ads.view.NativeAdInfo;
import app.ads.view.ViewBinder;
import app.bitmap.util.AppLog2;
import app.config.xml.PromoConfig;
import app.crypto.strings.Base64DecryptKt;
import app.image.cache.loader.ImageLoader;
import app.util.text.builder.BuilderUtils;
import ad.manager.core.AdRequest;
import ad.manager.core.ViewHost;

public class SplashAdView extends NativeAdView {
    private static final String tag = Base64DecryptKt.decryptBase64(new byte[]{}, 255);
    private CountDownTimer countDownTimer;
    private TextView countdownView;
    private ViewGroup rootView;
    private LinearLayout logoContainer;
    private boolean skipEnabled = false;
    private RatioMediaLayout mediaContainer;
    private boolean imageReady = false;

    public SplashAdView(Context context, NativeAdInfo nativeAdInfo) {
        super(context, nativeAdInfo);
    }

    /**
     * Reads the label resource, version name and launcher icon of the package this code runs in;
     * if the package lookup fails, only the stack trace is printed and the three views keep their
     * inflated contents.
     */
    private void fillAppInfo() {
        TextView textView = rootView.findViewById(R.id.g59);
        TextView versionTv = rootView.findViewById(R.id.m4e);

        ImageView iconView = rootView.findViewById(R.id.iiz);
        try {
            PackageManager pm = getContext().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(getContext().getPackageName(), 0);
            int stringId = packageInfo.applicationInfo.labelRes;
            textView.setText(getContext().getResources().getString(stringId));
            versionTv.setText(packageInfo.versionName);
            iconView.setImageDrawable(packageInfo.applicationInfo.loadIcon(pm));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void closeAd() {
        // Cancelling before super.closeAd stops a pending onFinish from calling closeAd a second
        // time after the ad is already closed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.closeAd();
    }


    @Override
    public void initViews() {
        // Mode 0 selects layout lcr and screen orientation 0 for the media container; any other
        // value selects z6s and orientation 1.
        int layoutMode = PromoConfig.getInstance().getLayoutMode();
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(layoutMode == 0 ? R.layout.lcr : R.layout.z6s, null);
        TextView titleTv = rootView.findViewById(R.id.dd3);
        countdownView = rootView.findViewById(R.id.dwh);
        mediaContainer = rootView.findViewById(R.id.tim);
        TextView descTv = rootView.findViewById(R.id.ogd);
        RippleButtonView buttonView = rootView.findViewById(R.id.z4s);
        // The button's inner view is given id av8 so that the binder below, which looks views up
        // by id under rootView, resolves the icon slot to that inner button.
        buttonView.getButtonView().setId(R.id.av8);
        logoContainer = new LinearLayout(getContext());
        logoContainer.setOrientation(LinearLayout.HORIZONTAL);
        logoContainer.setId(R.id.c39);
        callback = new ViewBinder.Builder(rootView)
                .setIconId(R.id.av8)
                .setTitleId(R.id.dd3)
                .setTextId(R.id.ogd)
                .setMediaId(R.id.tim)
                .setPrivacyId(R.id.c39);
        if (layoutMode == 0) {
            mediaContainer.setScreenOrientation(0);
        } else {
            mediaContainer.setScreenOrientation(1);
        }
        // Created here but only started in bindAd, so the countdown is measured from binding
        // rather than from inflation.
        countDownTimer = new CountDownTimer(4000, 100) {
            @Override
            public void onTick(long l) {
                // l is the remaining time in milliseconds and the shown number is seconds + 1, so
                // 3900 ms shows 4, 2500 ms shows 3 and 400 ms shows 1; a tick with the full 4000
                // ms left gives seconds = 4, which fails the check and keeps the view hidden.
                long seconds = l / 1000;
                if (countdownView != null && seconds < 4) {
                    countdownView.setVisibility(View.VISIBLE);
                    countdownView.setText(Base64DecryptKt.decryptBase64(new byte[]{}, 20) + (seconds + 1) + NativeStringDecoder.decodeString(new byte[]{}, 133));
                }
            }

            @Override
            public void onFinish() {
                closeAd();
            }
        };
        View closeButton = rootView.findViewById(R.id.s6v);
        closeButton.setBackgroundColor(Color.WHITE);
        closeButton.setPadding(0, 0, 0, 0);
        FrameLayout.LayoutParams closeLp = (FrameLayout.LayoutParams) closeButton.getLayoutParams();
        closeLp.setMargins(0, 0, 0, 0);
        closeButton.setLayoutParams(closeLp);
        // The close button is registered before the null check, so it is tracked even when there
        // is no ad data.
        childViews.add(closeButton);
        // Without ad data the method returns before rootView is added to this view, so nothing
        // inflated is displayed.
        if (adInfo == null) {

            return;
        }

        buttonView.setButtonColor(Color.parseColor(Base64DecryptKt.decryptBase64(new byte[]{}, 81)));
        buttonView.setRipplesColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 194)));

        // Empty or null fields fall back to a fixed default; the description falls back to an
        // empty string, so it alone can end up blank.
        String descText = !TextUtils.isEmpty(adInfo.getDesc()) ? adInfo.getDesc() : "";
        String titleText = !TextUtils.isEmpty(adInfo.getTitle()) ?
                adInfo.getTitle() : NativeStringDecoder.decodeString(new byte[]{}, 248);
        String buttonText = !TextUtils.isEmpty(adInfo.getButtonText()) ? adInfo.getButtonText() : Base64DecryptKt.decryptBase64(new byte[]{}, 229);

        if (titleTv != null && !TextUtils.isEmpty(titleText)) {
            titleTv.setText(titleText);
        }
        // The description view shows the description when there is one and otherwise the title; it
        // is made visible only when at least one of the two has text.
        if (!TextUtils.isEmpty(descText) || !TextUtils.isEmpty(titleText)) {
            String text = TextUtils.isEmpty(descText) ? titleText : descText;
            descTv.setVisibility(VISIBLE);
            descTv.setText(text);
        }
        childViews.add(mediaContainer);
        childViews.add(buttonView);

        buttonView.getButtonView().setText(buttonText);
        fillAppInfo();
        setListener(buttonView);
        AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 114), Base64DecryptKt.decryptBase64(new byte[]{}, 29));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The inflated layout fills this view completely and becomes its only content from
        // initViews.
        addView(rootView, layoutParams);
    }

    @Override
    public boolean isReady() {

        // Always reports ready, and as a side effect makes this view fill its parent and centre
        // itself.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);

        return true;
    }

    @Override
    public void bindAd(ViewHost viewHost, String placementId) {
        // The countdown starts only after the parent has bound the ad to its host; if initViews
        // never ran, countDownTimer is null and no countdown happens.
        super.bindAd(viewHost, placementId);
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    public String getAdType() {
        return NativeStringDecoder.decodeString(new byte[]{}, 177);
    }

    private void setListener(RippleButtonView buttonView) {
        // Giving this view a click listener makes it clickable, so taps that land outside the
        // child views are consumed here and go no further.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The countdown text doubles as a skip control: tapping it closes the ad at once instead
        // of waiting for onFinish.
        countdownView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        setDownloadListener(buttonView.getButtonView());
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // A null bitmap counts as a failed creative: with an error code other than -1 the item is
        // told the load failed, otherwise the ad is reported through AdRequest with the item's
        // parameters, and shown is set to false in both cases.
        if (bitmap == null) {
            AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 240), Base64DecryptKt.decryptBase64(new byte[]{}, 128));
            imageReady = false;
            if (adItem.getErrorCode() != -1) {
                adItem.onLoadFailed(Base64DecryptKt.decryptBase64(new byte[]{}, 223), "");
            } else {
                String aId = adItem.getParam(Base64DecryptKt.decryptBase64(new byte[]{}, 41));
                AdRequest.report(aId, AdRequest.AdType.NATIVE, adItem.getParams());
            }

            shown = false;
            return;
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.d0u);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        // Small images keep their natural size instead of being stretched: a 120x300 bitmap is
        // laid out at 120x300, while a 600x400 one fills the container.
        if (width < 150 || height < 150) {
            layoutParams.width = width;
            layoutParams.height = height;
        }
        // Only landscape images change the container ratio, for example 1200x600 gives 2.0; a
        // square or portrait image leaves whatever ratio the container already has.
        if (width > height) {
            mediaContainer.setRatio(width * 1f / height);
        }
        mediaContainer.addView(imageView, layoutParams);
        FrameLayout.LayoutParams logoLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        logoLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // Android throws IllegalStateException when a view that already has a parent is added, so
        // logoContainer must not yet be attached when this or setMediaViewParams adds it.
        mediaContainer.addView(logoContainer, logoLayoutParams);
        setGGLogo(logoContainer);

    }

    @Override
    public void setMediaViewParams(View mediaView) {

        // The media view uses full width and wrapped height, while the container ratio is fixed at
        // about 4:3 whatever the content's own size.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        mediaContainer.setRatio(1.3333334f);
        AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 164), Base64DecryptKt.decryptBase64(new byte[]{}, 21) + 1.3333334f);
        // Passing null makes the helper load the ad's image URL into a view placed behind the
        // media view, which is added after it and therefore drawn on top.
        addImageToContainer(mediaContainer, null);
        mediaContainer.addView(mediaView, layoutParams);
        FrameLayout.LayoutParams logoLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        logoLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaContainer.addView(logoContainer, logoLayoutParams);
        setGGLogo(logoContainer);
    }

    /**
     * With a bitmap, the bitmap is shown at once under a full-size mask drawable; without one, the
     * same mask sits over an empty image view that is filled asynchronously from getImageUrl. When
     * that URL is empty, nothing is added.
     */
    private void addImageToContainer(RatioMediaLayout mediaContainer, Bitmap bitmap) {
        if (bitmap != null) {
            ImageView imageView = createImageView(getContext(), bitmap);
            mediaContainer.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView maskgg = new ImageView(getContext());
            maskgg.setScaleType(ImageView.ScaleType.FIT_XY);
            maskgg.setImageResource(R.drawable.oms);
            mediaContainer.addView(maskgg, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // The placeholder and mask are added before loading starts, so their order in the
            // container is settled and the mask stays above the image whenever the load finishes.
            final String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                final ImageView imageView = createImageView(getContext(), null);
                mediaContainer.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                ImageView maskgg = new ImageView(getContext());
                maskgg.setScaleType(ImageView.ScaleType.FIT_XY);
                maskgg.setImageResource(R.drawable.oms);
                mediaContainer.addView(maskgg, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                loadImage(imageUrl, new ImageLoader.LoadCallback() {
                    @Override
                    public void onLoadFail(String s1, String msg) {
                        String suffix = NativeStringDecoder.decodeString(new byte[]{}, 191);
                        StringBuilder stringBuilder = new StringBuilder();
                        BuilderUtils.appendDecoded(new byte[]{}, 206, stringBuilder, msg, suffix);
                    }

                    @Override
                    public void onLoadSuccess(String s, Bitmap bitmap) {
                        // The load finishes asynchronously; if adItem is null by then the result
                        // is dropped, and a null bitmap is only logged, leaving the placeholder
                        // empty.
                        if (adItem == null) {
                            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 152), Base64DecryptKt.decryptBase64(new byte[]{}, 131));
                            return;
                        }
                        if (bitmap == null) {
                            AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 190), Base64DecryptKt.decryptBase64(new byte[]{}, 185));
                        } else {
                            AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 17), Base64DecryptKt.decryptBase64(new byte[]{}, 11));
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }
        AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 3), Base64DecryptKt.decryptBase64(new byte[]{}, 63));
    }
}
