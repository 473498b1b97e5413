/*
 * Builds a native ad view from a layout chosen by the ad's template type, fills it with the ad's
 * text and images, and places it on screen from configuration values. initViews picks and inflates
 * the layout, finds the child views, sets text and listeners, registers view ids on the inherited
 * ViewBinder builder, and adds the inflated tree to this view. isReady then reads sizes and
 * margins from adItem, clamps them to the window, builds the FrameLayout params, rescales fonts
 * and buttons per template, and writes the final geometry back to adItem. isReady relies on views
 * that initViews found, so initViews has to run first. bindAd decides when the close button
 * appears, and the media setters stack image layers inside mediaView.
 */
package ad.banner.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;
import com.media.widget.RatioMediaLayout;

import ad.manager.core.AdManager2;
import ad.manager.core.ViewHost;
import app.ads.view.AdContainer;
import app.ads.view.NativeAdInfo;
import app.ads.overlay.NativeAdView;
import app.ads.view.ViewBinder;
import app.ads.config2.WeightedPicker;
import app.ads.sdk.common.display.AppUtils;
import app.ui.toast.DensityUtils;
import app.image.cache.loader.ImageLoader;
import app.bitmap.util.AppLog2;
import app.bitmap.util.DeviceInfoUtils;
import app.bitmap.util.IntPair;
import app.ads.core.AdManager;
import app.crypto.strings.Base64DecryptKt;
import app.base.text.format.TextBuilder;
import com.bumptech.glide.Glide;

/**
 * Uses the inherited adInfo, adItem, callback, childViews, shown and iconBitmap members, and
 * overrides the lifecycle hooks of NativeAdView.
 */
public class NativeAdView2 extends NativeAdView {

    /**
     * Belongs to the interaction banner, which bindTextViews fills only when the ad has an app
     * name.
     */
    private TextView skipButton;

    /**
     * Set by selectLayout and inflated in initViews.
     */
    private int layoutResId;
    private boolean sizeFixed;
    /**
     * Holds 0 to 6 after selectLayout, because unknown layout values are reset to 0; isReady
     * branches on it.
     */
    private int templateType;
    private int adWidthHint;
    private int adHeightHint;
    /**
     * Set in isReady: it starts equal to contentWidth, becomes three quarters of the width for
     * template 3, and becomes the screen height for template 1.
     */
    private int adHeight;
    /**
     * Display metrics read in initViews; isReady uses screenWidth to center a clamped ad and
     * template 1 uses both to fill the screen.
     */
    private int screenWidth;
    private int screenHeight;
    private TextView subtitleView;
    private TextView learnMoreButton;
    private TextView installButton;
    private RatioMediaLayout mediaView;
    private ImageView iconView;
    private ImageView closeButton;
    private LinearLayout logoContainer;
    private TextView titleView;
    private TextView bodyView;
    private TextView downloadButton;
    private TextView adLabelView;
    private TextView advertiserView;
    /**
     * Holds either the RGB_565 copy made in setImageViewParams or the bitmap loaded in
     * addImageLayers; closeAd recycles it.
     */
    private Bitmap cachedBitmap;
    /**
     * contentWidth, leftMargin and offsetY are parsed from configuration in isReady, may be
     * clamped or zeroed there, and are then written back to adItem as params.
     */
    private int contentWidth;
    private int leftMargin;
    private int offsetY;
    private boolean touchEnabled;
    /**
     * The inflated layout; child lookups in bindTextViews and isReady go through it.
     */
    private ViewGroup rootView;
    private ViewHost viewHost;
    private final static String logTag = Base64DecryptKt.decryptBase64(new byte[]{}, 5);

    /**
     * Constructs a new NativeAdView2 with the specified context and NativeAdInfo.
     *
     * @param context the context
     * @param info    the NativeAdInfo object containing data for the advertisement
     */
    public NativeAdView2(@NonNull Context context, @NonNull NativeAdInfo info) {
        super(context, info);
    }

    /**
     * Registers a view to trigger the learn more action.
     *
     * @param view The view to register
     */
    private void registerLearnMoreView(View view) {
        // Passes the learn-more dispatch code and the clicked view to adInfo; bindTextViews
        // attaches this to learnMoreButton.
        adInfo.handleClick(AdContainer.RegisterViewClickListener.ClickDispatcher.CLICK_LEARN_MORE, view);
    }

    /**
     * Registers a view to trigger the skip action.
     *
     * @param view The view to register
     */
    private void registerSkipView(View view) {
        // Same as the learn-more path but with the skip dispatch code; bindTextViews attaches it
        // to skipButton.
        adInfo.handleClick(AdContainer.RegisterViewClickListener.ClickDispatcher.CLICK_SKIP, view);
    }

    /**
     * Registers a view to trigger the install action.
     *
     * @param view The view to register
     */
    private void registerInstallView(View view) {
        // Same path with the install dispatch code, attached to installButton.
        adInfo.handleClick(AdContainer.RegisterViewClickListener.ClickDispatcher.CLICK_INSTALL, view);
    }

    @Override
    public void closeAd() {
        // Logs the request id, then lets the superclass close the ad before the bitmap is
        // released.
        AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 249), NativeStringDecoder.decodeString(new byte[]{}, 3)
                + adItem.getRequestId());
        super.closeAd();
        // The isRecycled check and the reset to null mean a second call to closeAd skips
        // recycling.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    /**
     * Picks the layout resource for the template type of the ad.
     */
    private void selectLayout() {
        // Values 1 to 6 each get their own layout. Any other value, for example 0, 7 or -1, takes
        // the default branch, and templateType is forced to 0 so that isReady treats it as the
        // generic template.
        templateType = adItem.getLayout();
        switch (templateType) {
            // Choose different layout types based on the corresponding configuration
            case 1:
                layoutResId = R.layout.rqa;
                break;
            case 2:
                layoutResId = R.layout.j65;
                break;
            case 3:
                layoutResId = R.layout.gys;
                break;
            case 4:
                layoutResId = R.layout.qzx;
                break;
            case 5:
                layoutResId = R.layout.nzu;
                break;
            case 6:
                layoutResId = R.layout.xt2;
                break;
            default:
                templateType = 0;
                layoutResId = R.layout.ku9;
                break;
        }
    }

    /**
     * 注册 TextView 点击事件
     */
    private void bindTextViews() {
        // Runs only when the app name is non-empty: the banner is made visible and shows the app
        // name, author and version name. Any failure, such as a layout without these ids, is
        // caught and logged so that initViews carries on.
        try {
            String tag = adInfo.getAppName();
            if (!TextUtils.isEmpty(tag)) {
                RelativeLayout llInteractionBanner = (RelativeLayout) rootView.findViewById(R.id.wnd);
                titleView = (TextView) rootView.findViewById(R.id.f9f);
                subtitleView = (TextView) rootView.findViewById(R.id.fm8);
                advertiserView = (TextView) rootView.findViewById(R.id.pks);
                learnMoreButton = (TextView) rootView.findViewById(R.id.hu);
                skipButton = (TextView) rootView.findViewById(R.id.j7p);
                installButton = (TextView) rootView.findViewById(R.id.hwf);
                llInteractionBanner.setVisibility(View.VISIBLE);
                String tag2 = adInfo.getAuthor();
                String tag3 = adInfo.getVersionName();
                titleView.setText(tag);
                subtitleView.setText(tag2);
                advertiserView.setText(tag3);
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 226), Base64DecryptKt.decryptBase64(new byte[]{}, 47) + tag
                        + Base64DecryptKt.decryptBase64(new byte[]{}, 217) + tag2
                        + NativeStringDecoder.decodeString(new byte[]{}, 134)
                        + tag3);
                // Each banner button gets a fixed label and a listener that forwards the click to
                // the matching register method.
                learnMoreButton.setText(Base64DecryptKt.decryptBase64(new byte[]{}, 68));
                learnMoreButton.setOnClickListener(v -> registerLearnMoreView(v));
                skipButton.setText(NativeStringDecoder.decodeString(new byte[]{}, 10));
                skipButton.setOnClickListener(v -> registerSkipView(v));
                installButton.setText(NativeStringDecoder.decodeString(new byte[]{}, 212));
                installButton.setOnClickListener(v -> registerInstallView(v));
            } else {
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 145), NativeStringDecoder.decodeString(new byte[]{}, 28));
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
            AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 20), Base64DecryptKt.decryptBase64(new byte[]{}, 209) + tr);
        }
    }

    /**
     * Initialize the view.
     */
    @Override
    public void initViews() {
        // Must come first, because the inflate call below uses the layoutResId it sets.
        selectLayout();

        // Reads the full display size through the WindowManager system service; isReady later uses
        // these values to center and to fill the screen.
        final WindowManager winManager = (WindowManager) getContext().getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 65));
        final DisplayMetrics dm = new DisplayMetrics();
        winManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Inflated with no parent, so the layout params supplied when it is added at the end of
        // this method take effect.
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(layoutResId, null);
        // closeButton and mediaView are used later in this class without null checks, so every
        // chosen layout needs those ids. The other views are checked for null before use.
        closeButton = rootView.findViewById(R.id.dwh);
        mediaView = rootView.findViewById(R.id.tim);
        bodyView = rootView.findViewById(R.id.ogd);
        downloadButton = rootView.findViewById(R.id.av8);
        iconView = rootView.findViewById(R.id.g8e);
        adLabelView = rootView.findViewById(R.id.dd3);
        logoContainer = rootView.findViewById(R.id.c39);
        View privacyInfoView = rootView.findViewById(R.id.s6v);

        // Runs after inflation, because bindTextViews looks up its views in rootView.
        bindTextViews();

        // Maps view roles to ids for the inherited binder: media and privacy container now, and
        // the call-to-action, title, text and icon ids below when those views exist.
        callback = new ViewBinder.Builder(rootView).setMediaId(R.id.tim).setPrivacyId(R.id.c39);
        if (iconView != null) {
            callback.setCallToActionId(iconView.getId());
        }

        mediaView.setScreenOrientation(1);

        // The privacy view and the media view go into the inherited childViews list;
        // downloadButton is added further down when present.
        childViews.add(privacyInfoView);
        childViews.add(mediaView);

        // The icon loads asynchronously only when both the view and a URL exist. The callback
        // drops the result if adItem has become null in the meantime, and a failed load leaves the
        // icon empty.
        if (iconView != null && !TextUtils.isEmpty(adInfo.getIconUrl())) {
            loadImage(adInfo.getIconUrl(), new ImageLoader.LoadCallback() {
                @Override
                public void onLoadSuccess(String url, Bitmap bitmap) {
                    if (adItem == null) {
                        AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 50), Base64DecryptKt.decryptBase64(new byte[]{}, 254));
                        return;
                    }
                    iconBitmap = bitmap;
                    iconView.setImageBitmap(iconBitmap);
                }

                @Override
                public void onLoadFail(String key, String error) {
                }
            });
        }

        // Title and button text fall back to fixed strings when the ad gives none; the description
        // falls back to an empty string.
        String btnText;
        String adTitle;
        String adDesc;
        if (!TextUtils.isEmpty(adInfo.getTitle())) {
            adTitle = adInfo.getTitle();
        } else {
            adTitle = NativeStringDecoder.decodeString(new byte[]{}, 94);
        }
        if (!TextUtils.isEmpty(adInfo.getDesc())) {
            adDesc = adInfo.getDesc();
        } else {
            adDesc = "";
        }
        if (!TextUtils.isEmpty(adInfo.getButtonText())) {
            btnText = adInfo.getButtonText();
        } else {
            btnText = NativeStringDecoder.decodeString(new byte[]{}, 17);
        }
        if (adLabelView != null) {
            adLabelView.setText(adTitle);
            callback.setTitleId(adLabelView.getId());
        }

        // The body is shown when the title or the description is non-empty, and it shows the title
        // when the description is empty. For example, title "Game" with description "" puts "Game"
        // in both adLabelView and bodyView.
        if (!TextUtils.isEmpty(adDesc) || !TextUtils.isEmpty(adTitle)) {
            if (TextUtils.isEmpty(adDesc)) {
                adDesc = adTitle;
            }
            if (bodyView != null) {
                bodyView.setVisibility(View.VISIBLE);
                bodyView.setText(adDesc);
                callback.setTextId(bodyView.getId());
            }
        }

        // When a download button exists it joins childViews, shows the button text, and its id is
        // registered through setIconId.
        if (downloadButton != null) {
            childViews.add(downloadButton);
            downloadButton.setText(btnText);
            callback.setIconId(R.id.av8);
        }
        // INVISIBLE keeps the button's space in the layout; bindAd later shows it or sets it to
        // GONE.
        closeButton.setVisibility(View.INVISIBLE);
        bindClickListeners();
        // The inflated tree fills this view and is centered in it.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        addView(rootView, lp);
    }

    /**
     * Check and adjust the advertisement layout parameters based on certain conditions.
     */
    @Override
    public boolean isReady() {
        try {

            AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 98), Base64DecryptKt.decryptBase64(new byte[]{}, 228) + adItem.getRequestId());

            // The current activity's window size is the base for clamping and for the percent
            // factors below.
            IntPair windowSize = DeviceInfoUtils.getWindowSize(AdManager2.getInstance().getCurrentActivity());
            int width = windowSize.getFirst();
            int height = windowSize.getSecond();
            // Get layout parameters from configuration
            int widthParam = Integer.parseInt(adItem.getConfigValue(Base64DecryptKt.decryptBase64(new byte[]{}, 96)));
            int heightParam = Integer.parseInt(adItem.getConfigValue(NativeStringDecoder.decodeString(new byte[]{}, 235)));
            boolean isTablet = false;
            // When either configured size is 0, these values switch to full width with wrap height
            // on a tablet, or wrap width with full height otherwise. isTablet stays false unless
            // this branch runs, so the square fallback below then uses the height.
            if (widthParam == 0 || heightParam == 0) {
                isTablet = AppUtils.isTablet(AdManager.getInstance().getApplication());
                if (isTablet) {
                    widthParam = width;
                    heightParam = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    widthParam = ViewGroup.LayoutParams.WRAP_CONTENT;
                    heightParam = height;
                }
            }
            // Picks an x and y percentage pair from the weighted config string. A value of -1
            // means unset and is treated as 50, or as position presets when both values are -1.
            Pair<Integer, Integer> gravityConfig = WeightedPicker.pickWeighted(adItem.getConfigValue(Base64DecryptKt.decryptBase64(new byte[]{}, 237)));
            int xGravity = gravityConfig.first, yGravity = gravityConfig.second;
            // Converts percents to pixels; for example, a width of 1080 gives 10.8, so 50 percent
            // becomes 540 px.
            float wfactor = width / 100f;
            float hfactor = height / 100f;
            // These values are still parsed, so a missing key sends control to the catch block.
            int windowWidth = Integer.parseInt(adItem.getConfigValue(NativeStringDecoder.decodeString(new byte[]{}, 213)));
            int windowHeight = Integer.parseInt(adItem.getConfigValue(Base64DecryptKt.decryptBase64(new byte[]{}, 227)));
            contentWidth = Integer.parseInt(adItem.getConfigValue(Base64DecryptKt.decryptBase64(new byte[]{}, 167)));
            leftMargin = Integer.parseInt(adItem.getConfigValue(NativeStringDecoder.decodeString(new byte[]{}, 2)));
            offsetY = Integer.parseInt(adItem.getConfigValue(NativeStringDecoder.decodeString(new byte[]{}, 154)));
            AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 13), NativeStringDecoder.decodeString(new byte[]{}, 44) + adItem.getRequestId());
            AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 106), NativeStringDecoder.decodeString(new byte[]{}, 28) + width);
            AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 120), Base64DecryptKt.decryptBase64(new byte[]{}, 36) + height);
            AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 148), Base64DecryptKt.decryptBase64(new byte[]{}, 192) + widthParam);
            AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 203), NativeStringDecoder.decodeString(new byte[]{}, 147) + heightParam);
            AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 79), Base64DecryptKt.decryptBase64(new byte[]{}, 127) + xGravity);
            AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 150), NativeStringDecoder.decodeString(new byte[]{}, 42) + yGravity);
            AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 236), NativeStringDecoder.decodeString(new byte[]{}, 193) + screenWidth);
            AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 151), Base64DecryptKt.decryptBase64(new byte[]{}, 91) + screenHeight);
            // If the ad would run past the bottom of the window, its width is cut to the space
            // below offsetY and it is centered horizontally. For example, with height 1920,
            // offsetY 1500 and contentWidth 600, the width becomes 420, and with a screen width of
            // 1080 the left margin becomes (1080 - 420) / 2 = 330.
            if (offsetY + contentWidth > height) {
                contentWidth = height - offsetY;
                leftMargin = (screenWidth - contentWidth) / 2;
            } else if (offsetY > height) {
                adItem.reportEvent(NativeStringDecoder.decodeString(new byte[]{}, 253), NativeStringDecoder.decodeString(new byte[]{}, 186), "", "");
                shown = false;
                return false;
            }
            // The ad is square: its height equals its width unless a template changes it below.
            adHeight = contentWidth;
            AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 196), NativeStringDecoder.decodeString(new byte[]{}, 223) + offsetY);
            AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 105), NativeStringDecoder.decodeString(new byte[]{}, 19) + leftMargin);
            AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 83), Base64DecryptKt.decryptBase64(new byte[]{}, 1) + contentWidth);
            AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 202), Base64DecryptKt.decryptBase64(new byte[]{}, 159) + adHeight);
            final FrameLayout.LayoutParams lp;
            // With a zero size, the view becomes a square the size of the window height (or the
            // width on a tablet), and a layout listener places it by the gravity settings once its
            // real size is known.
            if (contentWidth == 0 || adHeight == 0) {
                if (!isTablet) {
                    lp = new FrameLayout.LayoutParams(height, height);
                } else {
                    lp = new FrameLayout.LayoutParams(width, width);
                }
                // Re-positions the view by the configured gravity whenever its size changes
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public int leftOffset;
                    public int topMargin;
                    public int lastHeight = 0;
                    public int lastWidth = 0;

                    @Override
                    public void onGlobalLayout() {
                        if (lastHeight != getHeight() || lastWidth != getWidth()) {
                            lastHeight = getHeight();
                            lastWidth = getWidth();
                            AppLog2.debug2(Base64DecryptKt.decryptBase64(new byte[]{}, 5), Base64DecryptKt.decryptBase64(new byte[]{}, 57) + adItem.getPosition() + this);
                            final String desc = Base64DecryptKt.decryptBase64(new byte[]{}, 51);
                            TextBuilder.appendValue(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 125)), width, desc);
                            final String desc2 = NativeStringDecoder.decodeString(new byte[]{}, 15);
                            TextBuilder.appendValue(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 105)), height, desc2);
                            AppLog2.debug2(Base64DecryptKt.decryptBase64(new byte[]{}, 224), NativeStringDecoder.decodeString(new byte[]{}, 137) + xGravity);
                            AppLog2.debug2(NativeStringDecoder.decodeString(new byte[]{}, 134), Base64DecryptKt.decryptBase64(new byte[]{}, 109) + yGravity);
                            final String desc3 = NativeStringDecoder.decodeString(new byte[]{}, 78);
                            TextBuilder.appendValue(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 144)), lastWidth, desc3);
                            final String desc4 = Base64DecryptKt.decryptBase64(new byte[]{}, 79);
                            TextBuilder.appendValue(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 109)), lastHeight, desc4);
                            // With both gravities unset, the position string picks a preset. The
                            // first preset puts the center at 20 percent down the window in
                            // portrait, or 20 percent across in landscape. The second preset uses
                            // 80 percent. Any other position keeps the previous margins, which
                            // start at 0.
                            if (yGravity == -1 && xGravity == -1) {
                                if (NativeStringDecoder.decodeString(new byte[]{}, 137).equals(adItem.getPosition())) {
                                    int topPercent = height > width ? 20 : 50;
                                    int leftPercent = height > width ? 50 : 20;
                                    topMargin = (int) (topPercent * hfactor) - lastHeight / 2;
                                    leftOffset = (int) (leftPercent * wfactor) - lastWidth / 2;
                                } else if (Base64DecryptKt.decryptBase64(new byte[]{}, 85).equals(adItem.getPosition())) {
                                    int topPercent = height > width ? 80 : 50;
                                    int leftPercent = height > width ? 50 : 80;
                                    topMargin = (int) (topPercent * hfactor) - lastHeight / 2;
                                    leftOffset = (int) (leftPercent * wfactor) - lastWidth / 2;
                                }
                            } else {
                                // y counts up from the bottom, and half the view's size is
                                // subtracted so the value marks the view's center. For example,
                                // with height 2000, yGravity 30 and lastHeight 400: (100 - 30) ×
                                // 20 - 200 = 1200.
                                topMargin = (int) ((100 - (yGravity == -1 ? 50 : yGravity)) * hfactor) - lastHeight / 2;
                                leftOffset = (int) ((xGravity == -1 ? 50 : xGravity) * wfactor) - lastWidth / 2;
                            }
                            // Margins are written only when the params are FrameLayout params;
                            // setLayoutParams then requests a new layout.
                            ViewGroup.LayoutParams params = getLayoutParams();
                            if (params instanceof FrameLayout.LayoutParams) {
                                ((FrameLayout.LayoutParams) params).topMargin = topMargin;
                                ((FrameLayout.LayoutParams) params).leftMargin = leftOffset;
                            }
                            setLayoutParams(params);
                        }
                    }
                });
            } else {
                lp = new FrameLayout.LayoutParams(contentWidth, adHeight);
            }
            // Set here for the template branches and set again after them, because template 1
            // zeroes the fields and the params.
            lp.topMargin = offsetY;
            lp.leftMargin = leftMargin;
            // Templates 4, 5 and 6 size the download button from the ad size and derive every font
            // size from the button height.
            if (templateType > 0x3 && templateType < 0x7) {
                ViewGroup.LayoutParams layoutParams = downloadButton.getLayoutParams();
                int btnWidth = layoutParams.width;
                int btnHeight = layoutParams.height;
                switch (templateType) {
                    case 4:
                    case 6:
                        // Template 6 also moves the media down by one twentieth of adHeight. A
                        // failed cast is caught here so the button sizing continues.
                        if (templateType == 0x6) {
                            try {
                                RelativeLayout.LayoutParams mpar = (RelativeLayout.LayoutParams) mediaView.getLayoutParams();
                                mpar.topMargin = adHeight / 20;
                                mediaView.setLayoutParams(mpar);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Width is 3/7 of the content and height is 4/9 of that width; for
                        // example, contentWidth 700 gives 300 by 133.
                        btnWidth = contentWidth * 3 / 7;
                        btnHeight = btnWidth * 4 / 9;
                        break;
                    case 5:
                        // Template 5 keeps the layout's button width and uses a sixth of the ad
                        // height.
                        btnHeight = adHeight / 6;
                        break;
                }
                // The height can only shrink. WRAP_CONTENT and MATCH_PARENT are negative
                // constants, so a button declared with either keeps it.
                if (layoutParams.height > btnHeight) {
                    layoutParams.height = btnHeight;
                }
                layoutParams.width = btnWidth;
                // Two fifths of the button height are taken with integer division, converted from
                // dp to px and passed as the text size. The button text is capped at 18, the body
                // text is not capped, and the title gets 5 more.
                float size = DensityUtils.dpToPx(getContext(), layoutParams.height * 2 / 5);
                downloadButton.setTextSize(size > 18 ? 18 : size);
                downloadButton.setLayoutParams(layoutParams);
                bodyView.setTextSize(size);
                TextView titleview = rootView.findViewById(R.id.dd3);
                if (titleview != null)
                    titleview.setTextSize(size + 5);
            } else if (templateType == 3) {
                // Template 3 makes the height three quarters of the params width; for example, 720
                // gives 540. Fonts scale against a 720 px reference, so a 720 px width gives 40 px
                // for the title and 33 px for the body.
                lp.height = adHeight = lp.width * 3 / 4;
                if (adLabelView != null) {
                    adLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentWidth * 40 / 720);
                }
                if (bodyView != null) {
                    bodyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentWidth * 33 / 720);
                }

                if (downloadButton != null) {
                    ViewGroup.LayoutParams layoutParams = downloadButton.getLayoutParams();
                    layoutParams.width = contentWidth / 2;
                    // The button is half the content width, with a height of 110/598 of the width.
                    // Its text is 40 percent of that height converted from dp to px.
                    layoutParams.height = contentWidth * 110 / 598;
                    downloadButton.setTextSize((float) (DensityUtils.dpToPx(getContext(), contentWidth * 110f / 598) * 4 / 10));
                    downloadButton.setLayoutParams(layoutParams);
                }
                // Glide loads the border drawable into the image view with this id.
                ImageView gifView = rootView.findViewById(R.id.ji0);
                Glide.with(getContext()).load(com.norvivel.online.R.drawable.native_msg_gif_border).into(gifView);
            } else if (templateType == 1) {
                // Template 1 fills the screen: margins are zeroed, the size fields take the screen
                // size, the params become MATCH_PARENT, and the media keeps a 16:9 ratio
                // (1.7777778 = 16/9).
                leftMargin = offsetY = 0;
                contentWidth = screenWidth;
                adHeight = screenHeight;
                mediaView.setRatio(1.7777778f);
                lp.width = lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                lp.leftMargin = lp.topMargin = 0;
            } else if (templateType != 2) {
                if (adLabelView != null) {
                    adLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentWidth * 30 / 720);
                }
                if (bodyView != null) {
                    bodyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentWidth * 33 / 720);
                }

                if (iconView != null) {
                    ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
                    layoutParams.height = layoutParams.width = contentWidth * 18 * 3 / 720;
                    iconView.setLayoutParams(layoutParams);
                }

                if (downloadButton != null) {
                    ViewGroup.LayoutParams layoutParams = downloadButton.getLayoutParams();
                    layoutParams.width = contentWidth / 2;
                    layoutParams.height = contentWidth * 110 / 598;
                    downloadButton.setTextSize((float) (DensityUtils.dpToPx(getContext(), contentWidth * 110f / 598) * 4 / 10));
                    downloadButton.setLayoutParams(layoutParams);
                }
                ImageView gifView = rootView.findViewById(R.id.ji0);
                Glide.with(getContext()).load(com.norvivel.online.R.drawable.native_msg_gif_border).into(gifView);
            }
            // Applies the final margins from the fields, which template 1 may have zeroed, then
            // sets the params on this view.
            lp.topMargin = offsetY;
            lp.leftMargin = leftMargin;
            setLayoutParams(lp);
            // The final geometry is stored on adItem as string params.
            adItem.setParam(NativeStringDecoder.decodeString(new byte[]{}, 219), "" + contentWidth);
            adItem.setParam(Base64DecryptKt.decryptBase64(new byte[]{}, 86), "" + adHeight);
            adItem.setParam(Base64DecryptKt.decryptBase64(new byte[]{}, 34), "" + leftMargin);
            adItem.setParam(NativeStringDecoder.decodeString(new byte[]{}, 66), "" + offsetY);
            AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 205), Base64DecryptKt.decryptBase64(new byte[]{}, 44) + leftMargin);
            AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 90), NativeStringDecoder.decodeString(new byte[]{}, 134) + offsetY);
            AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 67), Base64DecryptKt.decryptBase64(new byte[]{}, 162) + contentWidth);
            AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 213), NativeStringDecoder.decodeString(new byte[]{}, 73) + adHeight);
            AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 116), NativeStringDecoder.decodeString(new byte[]{}, 118) + lp.width);
            AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 178), NativeStringDecoder.decodeString(new byte[]{}, 52) + lp.height);
            return true;
        } catch (Exception e) {
            // Reports an event and logs the request id with the exception; the view is treated as
            // not ready.
            adItem.reportEvent(Base64DecryptKt.decryptBase64(new byte[]{}, 194), Base64DecryptKt.decryptBase64(new byte[]{}, 148), "", "");
            AppLog2.debugWithThrowable(NativeStringDecoder.decodeString(new byte[]{}, 183), Base64DecryptKt.decryptBase64(new byte[]{}, 105) + adItem.getRequestId() + Base64DecryptKt.decryptBase64(new byte[]{}, 89), e);
            return false;
        }
    }

    /**
     * Binds the ad host to this view and schedules when the close button shows.
     *
     * @param host   the host to bind
     * @param userId passed on to the superclass
     */
    @Override
    public void bindAd(ViewHost host, String userId) {
        // After the superclass binds the host, a flag in adItem's params decides whether the close
        // button is hidden for good. Otherwise the button appears after the configured duration in
        // milliseconds, or at once when that duration is 0 or less. Errors are only printed.
        super.bindAd(host, userId);
        // 倒计时控制
        try {
            java.util.HashMap<String, String> extraData = adItem.getParams();
            boolean hideClose = false;
            if (extraData != null && extraData.size() > 0) {
                String temp = extraData.get(NativeStringDecoder.decodeString(new byte[]{}, 144));
                hideClose = TextUtils.equals(temp, NativeStringDecoder.decodeString(new byte[]{}, 249));
            }
            AppLog2.debug2(Base64DecryptKt.decryptBase64(new byte[]{}, 34), NativeStringDecoder.decodeString(new byte[]{}, 121) + hideClose);
            if (!hideClose) {
                int countdown = getDurationOrDefault(adItem);
                if (countdown > 0) {
                    // A Handler built without arguments posts to the calling thread's Looper, so
                    // this has to run on a thread that has one, such as the UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closeButton.setVisibility(View.VISIBLE);
                        }
                    }, countdown);
                } else {
                    closeButton.setVisibility(VISIBLE);
                }
            } else {
                closeButton.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a fixed type string.
     */
    @Override
    public String getAdType() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 158);
    }


    /**
     * The image is centered with FIT_CENTER and fills the media view, unless either side is under
     * 150 px, in which case it keeps its natural size; for example, a 100 × 300 bitmap stays 100 ×
     * 300. The mutable RGB_565 copy feeds the background layers, and the image is added after them
     * so that it draws on top.
     */
    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView mImageView = new ImageView(getContext());
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mImageView.setImageBitmap(bitmap);
        mImageView.setId(R.id.d0u);
        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();
        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        imgParams.gravity = Gravity.CENTER;
        if (imgWidth < 150 || imgHeight < 150) {
            imgParams.width = imgWidth;
            imgParams.height = imgHeight;
        }
        AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 201), Base64DecryptKt.decryptBase64(new byte[]{}, 13) + templateType + NativeStringDecoder.decodeString(new byte[]{}, 186) + mediaView.getRatio());
        cachedBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        addImageLayers(mediaView, cachedBitmap);
        mediaView.addView(mImageView, imgParams);
        setGGLogo(logoContainer);
    }

    @Override
    public void setMediaViewParams(View view) {
        // The background layers come from the ad's image and are added first, so the supplied
        // view, at full width and wrap height and centered, draws above them.
        FrameLayout.LayoutParams mediaParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mediaParams.gravity = Gravity.CENTER;
        addImageLayers(mediaView, adInfo.getImage());
        mediaView.addView(view, mediaParams);
        setGGLogo(logoContainer);
    }

    /**
     * Add multiple layers to the main image container
     *
     * @param mainImageContainer The main image container
     * @param backgroundBitmap   The background image bitmap
     */
    private void addImageLayers(RatioMediaLayout mainImageContainer, Bitmap backgroundBitmap) {
        // 如果有背景图片，则直接铺满显示
        if (backgroundBitmap != null) {
            // With a bitmap, the layers are a center-cropped background plus a stretched overlay
            // drawable. Without one, an empty image view and the overlay are added, and the image
            // is loaded from the URL. A failed load or a null bitmap turns the container
            // background into a fixed color, and so does a missing URL.
            int bitmapWidth = backgroundBitmap.getWidth();
            int bitmapHeight = backgroundBitmap.getHeight();
            ImageView backgroundImageView = createImageView(getContext(), backgroundBitmap);
            backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams backgroundLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mainImageContainer.addView(backgroundImageView, backgroundLayoutParams);
            ImageView mainImageView = new ImageView(getContext());
            mainImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            mainImageView.setImageResource(R.drawable.oms);
            FrameLayout.LayoutParams mainImageLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mainImageContainer.addView(mainImageView, mainImageLayoutParams);
        } else { //没有背景图片 使用原有的显示 更新更新对应图片
            // getImageUrl is inherited; an empty result means no image is loaded.
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageView mainImageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                bannerLayoutParams.gravity = Gravity.CENTER;
                mainImageContainer.addView(mainImageView, bannerLayoutParams);

                ImageView mainImageView2 = new ImageView(getContext());
                mainImageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                mainImageView2.setImageResource(R.drawable.oms);
                FrameLayout.LayoutParams mainImageLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mainImageContainer.addView(mainImageView2, mainImageLayoutParams);
                loadImage(imageUrl, new ImageLoader.LoadCallback() {
                    @Override
                    public void onLoadFail(String key, String error) {
                        // Drops the callback when adItem is null, because the ad has gone by then.
                        if (adItem == null) {
                            AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 201), NativeStringDecoder.decodeString(new byte[]{}, 209));
                            return;
                        }
                        AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 9), Base64DecryptKt.decryptBase64(new byte[]{}, 42) + error);
                        mainImageContainer.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 24)));
                    }

                    @Override
                    public void onLoadSuccess(String key, Bitmap bitmap) {
                        if (adItem == null) {
                            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 7), NativeStringDecoder.decodeString(new byte[]{}, 115));
                            return;
                        }
                        byte[] tagBytes = new byte[16];
                        if (bitmap == null) {
                            tagBytes[0] = -28;
                            tagBytes[1] = -127;
                            tagBytes[2] = -12;
                            tagBytes[3] = -73;
                            tagBytes[4] = -34;
                            tagBytes[5] = -108;
                            tagBytes[6] = -17;
                            tagBytes[7] = 50;
                            tagBytes[8] = 119;
                            tagBytes[9] = 86;
                            tagBytes[10] = 23;
                            tagBytes[11] = -23;
                            tagBytes[12] = -9;
                            tagBytes[13] = -44;
                            tagBytes[14] = -45;
                            tagBytes[15] = 51;
                            AppLog2.info(NativeStringDecoder.decodeString(tagBytes, 205), NativeStringDecoder.decodeString(new byte[]{}, 198));
                            mainImageContainer.setBackgroundColor(Color.parseColor(Base64DecryptKt.decryptBase64(new byte[]{}, 76)));
                            return;
                        }
                        tagBytes[0] = 24;
                        tagBytes[1] = 125;
                        tagBytes[2] = 8;
                        tagBytes[3] = 75;
                        tagBytes[4] = 34;
                        tagBytes[5] = 104;
                        tagBytes[6] = 19;
                        tagBytes[7] = -50;
                        tagBytes[8] = -117;
                        tagBytes[9] = -86;
                        tagBytes[10] = -21;
                        tagBytes[11] = 21;
                        tagBytes[12] = 11;
                        tagBytes[13] = 40;
                        tagBytes[14] = 47;
                        tagBytes[15] = -49;
                        AppLog2.info(NativeStringDecoder.decodeString(tagBytes, 51), Base64DecryptKt.decryptBase64(new byte[]{}, 163));
                        // The loaded bitmap goes into the first, empty image view under the
                        // overlay, and it is kept in cachedBitmap so that closeAd recycles it.
                        cachedBitmap = bitmap;
                        mainImageView.setImageBitmap(cachedBitmap);
                    }
                });
            } else {
                mainImageContainer.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 169)));
            }
        }
        AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 203), Base64DecryptKt.decryptBase64(new byte[]{}, 38));
    }


    /**
     * The empty listener makes the whole view clickable, so taps on it do nothing. The close
     * button closes the ad, and the download button gets the inherited download listener when it
     * exists.
     */
    private void bindClickListeners() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        if (downloadButton != null) {
            setDownloadListener(downloadButton);
        }
    }
}
