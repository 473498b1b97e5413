/*
 * Builds a native ad popup and then sizes and places it over the current window. initViews chooses
 * the root view from the ad type. One choice is a white frame holding only a media layout. The
 * other is an inflated layout with a content area, close, skip and info buttons. It then registers
 * the media id with a ViewBinder and wires the click handlers. isReady relies on the fields
 * initViews sets. It reads size, offset and position settings from adItem and the window size,
 * then takes one of three sizing branches. The default branch leaves the final margins to a
 * global-layout listener, which centres the view on a percentage point once its own size is known;
 * chooseWeightedEntry picks that point from a JSON setting. Bitmaps or media views supplied later
 * are added inside mediaView.
 */
package ad.banner.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;
import com.media.widget.RatioMediaLayout;

import java.util.Random;

import app.ads.core.AdManager;
import app.bitmap.util.AppLog2;
import app.bitmap.util.DeviceInfoUtils;
import app.bitmap.util.IntPair;
import app.ads.sdk.AdNetworkBridge;
import app.registry.ComponentHolder;
import app.ui.toast.DensityUtils;
import app.ui.toast.ViewUtils;
import app.ad.box.ViewSizeUtil;
import app.config.xml.PromoConfig;
import ad.manager.core.ViewHost;
import app.ads.view.NativeAdInfo;
import app.ads.overlay.NativeAdView;
import app.ads.view.ViewBinder;
import app.crypto.strings.Base64DecryptKt;
import app.base.strings.builder.BuilderUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * adItem, callback and childViews are not declared here, so they come from NativeAdView; every
 * method below reads the ad's settings through adItem.
 */
public class PopupAdView extends NativeAdView {
    private static final String logTag = NativeStringDecoder.decodeString(new byte[]{}, 1);
    /**
     * Copied from adItem in initViews and used to choose the layout there and the branch in
     * isReady; the default branch of isReady overwrites it with a constant, and onClick compares
     * against the overwritten value.
     */
    private String adType;
    private RelativeLayout contentLayout;
    /**
     * Becomes true in isReady only when the configured icon size is positive and the info,
     * secondary and miCloseButton icons are made visible.
     */
    private boolean closeIconShown = false;
    /**
     * These view fields stay null when initViews builds the plain white frame, which is why
     * bindClickListeners checks each one before attaching a listener.
     */
    private ImageView closeButton;
    private ImageView infoButton;
    private RatioMediaLayout mediaView;
    private ImageView miCloseButton;
    private ImageView secondaryIcon;
    private ViewHost host;
    private ImageView skipButton;
    private ViewGroup rootView;

    public PopupAdView(@NonNull Context context, NativeAdInfo adInfo) {
        super(context, adInfo);
    }

    /**
     * Routes the skip, close and miCloseButton clicks to closeAd, makes the info button swallow
     * touches, and gives the whole view a no-op click listener.
     */
    private void bindClickListeners() {
        if (this.skipButton != null) {
            this.skipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupAdView.this.closeAd();
                }
            });
        }
        if (this.closeButton != null) {
            this.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupAdView.this.closeAd();
                }
            });
        }
        if (this.infoButton != null) {
            this.infoButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only logs; the return value below is what matters for behaviour.
                    AppLog2.debug2(Base64DecryptKt.decryptBase64(new byte[]{}, 134), Base64DecryptKt.decryptBase64(new byte[]{}, 228));
                    // Returning true consumes every touch event, so the info button never reaches
                    // its own click handling and the touch does not fall through as a click.
                    return true;
                }
            });
        }
        if (this.miCloseButton != null) {
            this.miCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs before closing; unlike the other two close buttons, this one is resized
                    // by setMiColseClick.
                    AppLog2.debug2(NativeStringDecoder.decodeString(new byte[]{}, 95), Base64DecryptKt.decryptBase64(new byte[]{}, 250));
                    PopupAdView.this.closeAd();
                }
            });
        }
        // Registering any listener on a View also marks it clickable, so taps on empty parts of
        // the popup are absorbed here; isReady later turns clickable off again.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void closeAd() {
        // All three close buttons end up here, and it only delegates to NativeAdView.closeAd.
        super.closeAd();
    }

    // Picks one position entry at random, weighted by the entry at the same index of the weight array.
    public Pair<Integer, Integer> chooseWeightedEntry(String raw) {
        // Every failure path returns (-1, -1), and the caller reads that as "no position chosen".
        // This covers malformed JSON, a missing array (weights.length() then throws a
        // NullPointerException), arrays of different lengths, empty arrays and a non-positive
        // weight total.
        try {
            AppLog2.debug2(NativeStringDecoder.decodeString(new byte[]{}, 150), NativeStringDecoder.decodeString(new byte[]{}, 206) + raw);
            JSONObject cfg = new JSONObject(raw);
            AppLog2.debug2(Base64DecryptKt.decryptBase64(new byte[]{}, 243), Base64DecryptKt.decryptBase64(new byte[]{}, 228) + cfg);
            JSONArray ranges = cfg.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 77));
            JSONArray weights = cfg.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 159));
            // Each range entry is paired with the weight at the same index, so the two arrays must
            // be the same length; if not, control jumps to the throw below and ends in the catch.
            if (weights.length() == ranges.length()) {
                if (ranges.length() == 0) {
                    return new Pair<>(-1, -1);
                }
                // With a single entry its weight is never read, so even a zero or negative weight
                // still selects it.
                if (ranges.length() == 1) {
                    JSONObject onlyPair = ranges.getJSONObject(0);
                    return new Pair<>(Integer.valueOf(onlyPair.optInt(NativeStringDecoder.decodeString(new byte[]{}, 127), -1)), Integer.valueOf(onlyPair.optInt(NativeStringDecoder.decodeString(new byte[]{}, 253), -1)));
                }
                // If the weights add up to zero or less, Random.nextInt throws
                // IllegalArgumentException, and the catch turns that into (-1, -1).
                int total = 0;
                for (int i = 0; i < weights.length(); i++) {
                    total += weights.getInt(i);
                }
                // pick is uniform in [0, total), so each index wins with probability weight /
                // total.
                int pick = new Random().nextInt(total);
                AppLog2.debug2(NativeStringDecoder.decodeString(new byte[]{}, 104), NativeStringDecoder.decodeString(new byte[]{}, 233) + total);
                AppLog2.debug2(NativeStringDecoder.decodeString(new byte[]{}, 253), Base64DecryptKt.decryptBase64(new byte[]{53, 86, 106, 74, 73, 97, 65, 84, 54, 78, 108, 50, 47, 70, 74, 120, 51, 119, 68, 83, 90, 100, 57, 110, 10}, 104) + pick);
                // Walks the cumulative sums and returns the first index whose running sum exceeds
                // pick. Example with weights [3, 1, 6] and total 10: pick 0..2 gives index 0, pick
                // 3 gives index 1, and pick 4..9 gives index 2.
                int runningSum = 0;
                int i2 = 0;
                while (i2 < weights.length()) {
                    runningSum += weights.getInt(i2);
                    if (pick < runningSum) {
                        JSONObject pickedPair = ranges.getJSONObject(i2);
                        // Each coordinate of the chosen entry defaults to -1 on its own when its
                        // key is absent, so a result can carry one real value and one -1.
                        int minVal = pickedPair.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 217), -1);
                        int maxVal = pickedPair.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 88), -1);
                        AppLog2.debug2(NativeStringDecoder.decodeString(new byte[]{24, 121, 15, 107, 21, 78, 5, -37, -102, -104, -39, 22, 55, 24, 13}, 51), Base64DecryptKt.decryptBase64(new byte[]{}, 42) + minVal);
                        AppLog2.debug2(NativeStringDecoder.decodeString(new byte[]{-44, -75, -61, -89, -39, -126, -55, 23, 86, 84, 21, -38, -5, -44, -63}, 245), Base64DecryptKt.decryptBase64(new byte[]{}, 255) + maxVal);
                        AppLog2.debug2(Base64DecryptKt.decryptBase64(new byte[]{47, 112, 47, 112, 106, 102, 79, 111, 52, 122, 49, 56, 102, 106, 47, 119, 48, 102, 55, 114, 10}, 6), NativeStringDecoder.decodeString(new byte[]{43, -70, 5, -20, 92, -49, 59, 5, -107, 30, -105, -118, 38, -47, 62, 78, 115, 69, -57, -104, 112}, 55) + i2);
                        AppLog2.debug2(Base64DecryptKt.decryptBase64(new byte[]{122, 113, 47, 90, 118, 99, 79, 89, 48, 119, 49, 77, 84, 103, 47, 65, 52, 99, 55, 98, 10}, 52), Base64DecryptKt.decryptBase64(new byte[]{47, 50, 55, 82, 79, 73, 103, 98, 55, 43, 74, 65, 121, 51, 100, 112, 65, 88, 69, 122, 10}, 53) + weights.getInt(i2));
                        return new Pair<>(Integer.valueOf(minVal), Integer.valueOf(maxVal));
                    }
                    i2++;
                }
                return new Pair<>(-1, -1);
            }
            // Raised only when the two arrays differ in length; the catch right after logs it and
            // returns (-1, -1).
            throw new Exception(NativeStringDecoder.decodeString(new byte[]{101, -8, 106, -127, 41, -112, 102, 117, -37, 81, -59, -34, 113, -75, 80, 46, 59, 28, 91, -124, -22, 24, 82, 28, -39, -47, 58, -94, -81, -128}, 140));
        } catch (Exception e) {
            // Logs the exception with its message before returning the sentinel pair.
            AppLog2.debugWithThrowable(Base64DecryptKt.decryptBase64(new byte[]{}, 109), Base64DecryptKt.decryptBase64(new byte[]{}, 57) + e.getMessage(), e);
            return new Pair<>(-1, -1);
        }
    }

    /**
     * Builds the child views. It must run before isReady, which reads contentLayout, mediaView,
     * rootView and the buttons.
     */
    @Override
    public void initViews() {
        FrameLayout.LayoutParams rootParams;
        this.adType = this.adItem.getType();
        // For this ad type the root is a bare frame with only a RatioMediaLayout. No content
        // layout or buttons exist, so those fields stay null.
        if (TextUtils.equals(this.adType, NativeStringDecoder.decodeString(new byte[]{}, 240))) {
            this.rootView = new FrameLayout(getContext());
            // -1 as an ARGB int is 0xFFFFFFFF, which is opaque white.
            this.rootView.setBackgroundColor(-1);
            this.mediaView = new RatioMediaLayout(getContext());
            this.rootView.addView(this.mediaView);
            rootParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            // Inflating with a null parent means the root gets its layout params only from the
            // addView call at the end. That call gives it FrameLayout.LayoutParams, which isReady
            // later casts back.
            this.rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.wf2, null);
            this.contentLayout = (RelativeLayout) this.rootView.findViewById(R.id.s6v);
            this.mediaView = (RatioMediaLayout) this.rootView.findViewById(R.id.tim);
            this.skipButton = (ImageView) this.rootView.findViewById(R.id.dwh);
            this.closeButton = (ImageView) this.rootView.findViewById(R.id.s2k);
            this.infoButton = (ImageView) this.rootView.findViewById(R.id.u6h);
            this.secondaryIcon = (ImageView) this.rootView.findViewById(R.id.w19);
            this.miCloseButton = (ImageView) this.rootView.findViewById(R.id.suk);
            rootParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        // The media id passed to the binder is the same id used to find mediaView in the inflated
        // layout.
        this.callback = new ViewBinder.Builder(this.rootView).setMediaId(R.id.tim);
        bindClickListeners();
        this.childViews.add(this.contentLayout);
        this.childViews.add(this.mediaView);
        // In both branches the root wraps its content and is centred inside this view.
        rootParams.gravity = Gravity.CENTER;
        addView(this.rootView, rootParams);
    }

    /**
     * Sizes and places the popup from adItem's settings and returns true. If an exception is
     * thrown inside the try, it reports an event and returns false instead. The integer parses
     * before the try are outside it, so a non-numeric setting throws NumberFormatException out of
     * this method.
     */
    @Override
    public boolean isReady() {
        // Undoes the clickable state that bindClickListeners' no-op listener turned on, and
        // disables the view as a whole.
        setEnabled(false);
        setClickable(false);
        // Window size is taken from the last activity AdManager tracks; its first and second
        // values are used below as width and height.
        IntPair winSize = DeviceInfoUtils.getWindowSize(AdManager.getInstance().getLastActivity());
        int explicitWidth = Integer.parseInt(this.adItem.getConfigValue(NativeStringDecoder.decodeString(new byte[]{}, 146)));
        int explicitHeight = Integer.parseInt(this.adItem.getConfigValue(Base64DecryptKt.decryptBase64(new byte[]{}, 140)));
        int screenWidth = winSize.getFirst();
        int screenHeight = winSize.getSecond();
        // A zero in either explicit dimension switches to a default. In landscape the popup is
        // full window width with wrapped height; in portrait it wraps its width and is full window
        // height. -2 is WRAP_CONTENT. Example in portrait 1080x2340: width -2, height 2340.
        if (explicitWidth == 0 || explicitHeight == 0) {
            if (ViewUtils.isLandscape(AdManager.getInstance().getApplication())) {
                explicitHeight = -2;
                explicitWidth = screenWidth;
            } else {
                explicitWidth = -2;
                explicitHeight = screenHeight;
            }
        }
        // The pair is a horizontal (first) and vertical (second) percentage of the window. The
        // layout listener reads them as left and top targets, and -1 means unset.
        Pair<Integer, Integer> variantWeight = chooseWeightedEntry(this.adItem.getConfigValue(Base64DecryptKt.decryptBase64(new byte[]{}, 77)));
        int chosenIndexA = variantWeight.first;
        int chosenIndexB = variantWeight.second;
        // One percent of the window in pixels. Example: a 1080 px width gives pctW = 10.8, so 50%
        // is 540 px.
        float pctW = screenWidth / 100.0f;
        float pctH = screenHeight / 100.0f;
        int offsetLeft = Integer.parseInt(this.adItem.getConfigValue(NativeStringDecoder.decodeString(new byte[]{}, 28)));
        int offsetTop = Integer.parseInt(this.adItem.getConfigValue(NativeStringDecoder.decodeString(new byte[]{}, 244)));
        // Two formats start with wrap-content on both axes; every other format starts full width
        // with wrapped height. The branches below may change or replace these params.
        FrameLayout.LayoutParams params = (this.adItem.getFormat().equalsIgnoreCase(NativeStringDecoder.decodeString(new byte[]{}, 217)) || this.adItem.getFormat().equalsIgnoreCase(NativeStringDecoder.decodeString(new byte[]{}, 200))) ? new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT) : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 123), Base64DecryptKt.decryptBase64(new byte[]{}, 97) + this.adItem.getAdId());
        AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 46), NativeStringDecoder.decodeString(new byte[]{}, 8) + screenWidth);
        AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 2), NativeStringDecoder.decodeString(new byte[]{}, 145) + screenHeight);
        AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 235), Base64DecryptKt.decryptBase64(new byte[]{}, 195) + explicitWidth);
        AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 182), Base64DecryptKt.decryptBase64(new byte[]{}, 234) + explicitHeight);
        AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 196), Base64DecryptKt.decryptBase64(new byte[]{}, 172) + chosenIndexA);
        AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 41), NativeStringDecoder.decodeString(new byte[]{}, 81) + chosenIndexB);
        try {
            // A null or empty slot type becomes "", so none of the slot comparisons below can
            // match it.
            String adSize = !TextUtils.isEmpty(this.adItem.getSlotType()) ? this.adItem.getSlotType().toLowerCase() : "";
            // 65535 is the "no match" marker. The hash test followed by equals maps adType to case
            // 0 or 1, and any other type, including one whose hash matches but string does not,
            // takes the default branch.
            char c = 65535;
            switch (this.adType.hashCode()) {
                case -1396342996:
                    if (this.adType.equals(NativeStringDecoder.decodeString(new byte[]{48, 81, 61, 94, 51, 127}, 249))) {
                        c = 1;
                        break;
                    }
                    break;
                case -985760068:
                    if (this.adType.equals(NativeStringDecoder.decodeString(new byte[]{}, 92))) {
                        c = 0;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    // 10 dp of padding, used only if one of the framed slot types below matches.
                    int padding = DensityUtils.dpToPx(getContext(), 10.0f);
                    AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 237), Base64DecryptKt.decryptBase64(new byte[]{}, 78) + this.adItem.getFormat());
                    // Outside the two listed formats, the popup fills the height over a parsed
                    // background colour; those two formats wrap their height and are centred.
                    if (!this.adItem.getFormat().equalsIgnoreCase(NativeStringDecoder.decodeString(new byte[]{}, 48)) && !this.adItem.getFormat().equalsIgnoreCase(Base64DecryptKt.decryptBase64(new byte[]{}, 158))) {
                        setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 224)));
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else {
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        params.gravity = Gravity.CENTER;
                    }
                    // For this slot the content area becomes a square as wide as the window.
                    if (TextUtils.equals(adSize, NativeStringDecoder.decodeString(new byte[]{}, 210))) {
                        ViewGroup.LayoutParams params2 = this.contentLayout.getLayoutParams();
                        int adSizeValue = winSize.getFirst();
                        params2.height = adSizeValue;
                        params2.width = adSizeValue;
                        this.contentLayout.setLayoutParams(params2);
                    }
                    String current = this.adItem.getContent();
                    int orientation = AdManager.getInstance().getLastActivity().getResources().getConfiguration().orientation;
                    // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. In landscape, with a
                    // matching slot and content marker, the content area is 3/4 of the window
                    // width with a 4:3 shape. Example: a 2340 px width gives 1755 x 1316.
                    if (TextUtils.equals(adSize, NativeStringDecoder.decodeString(new byte[]{}, 80)) && current.contains(NativeStringDecoder.decodeString(new byte[]{}, 78)) && orientation == 2) {
                        ViewGroup.LayoutParams params3 = this.contentLayout.getLayoutParams();
                        int adSizeValue2 = (winSize.getFirst() * 3) / 4;
                        params3.width = adSizeValue2;
                        params3.height = (adSizeValue2 * 3) / 4;
                        this.contentLayout.setLayoutParams(params3);
                    }
                    // These slots get a padded, framed content area. Layout mode 0 shows the close
                    // button; any other mode shows the lpx view and the skip button instead.
                    if (TextUtils.equals(adSize, NativeStringDecoder.decodeString(new byte[]{}, 123)) || TextUtils.equals(adSize, Base64DecryptKt.decryptBase64(new byte[]{}, 149)) || TextUtils.equals(adSize, NativeStringDecoder.decodeString(new byte[]{}, 11))) {
                        this.contentLayout.setPadding(padding, padding, padding, padding);
                        this.contentLayout.setBackgroundResource(R.drawable.uh2);
                        if (PromoConfig.getInstance().getLayoutMode() == 0) {
                            this.closeButton.setVisibility(View.VISIBLE);
                        } else {
                            this.rootView.findViewById(R.id.lpx).setVisibility(View.VISIBLE);
                            this.skipButton.setVisibility(View.VISIBLE);
                        }
                    }
                    // The configured value is a dp size for the miCloseButton icon set. A value of
                    // zero or below leaves the icons hidden, and any positive value is clamped to
                    // [10, 20]. Examples: 5 becomes 10, 15 stays 15, 30 becomes 20.
                    if (TextUtils.equals(adSize, NativeStringDecoder.decodeString(new byte[]{}, 19))) {
                        int v = this.adItem.getIntValue(Base64DecryptKt.decryptBase64(new byte[]{}, 181));
                        AppLog2.debug2(NativeStringDecoder.decodeString(new byte[]{}, 99), Base64DecryptKt.decryptBase64(new byte[]{}, 135) + v);
                        if (v > 0) {
                            this.closeIconShown = true;
                            this.infoButton.setVisibility(View.VISIBLE);
                            this.secondaryIcon.setVisibility(View.VISIBLE);
                            this.miCloseButton.setVisibility(View.VISIBLE);
                            if (v >= 20) {
                                v = 20;
                            } else if (v < 10) {
                                v = 10;
                            }
                            setMiColseClick((float) v);
                        }
                    }
                    break;
                case 1:
                    // Replaces the params built above with full width and a fixed height of 200
                    // raw pixels (not dp), centred.
                    params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 200);
                    params.gravity = Gravity.CENTER;
                    break;
                default:
                    // Overwriting adType here changes what onClick later compares against.
                    // getAdType is unaffected because it reads adItem directly.
                    this.adType = Base64DecryptKt.decryptBase64(new byte[]{97, 120, 104, 57, 10}, 251);
                    // Enforces a minimum square of 240 dp for this slot when the format lacks the
                    // marker. A width still at -2 (wrap) is also below the threshold and becomes
                    // the square too. Example at density 3.0: 240 dp = 720 px, giving 720 x 720.
                    if (!this.adItem.getFormat().contains(Base64DecryptKt.decryptBase64(new byte[]{89, 104, 100, 104, 71, 72, 56, 118, 89, 113, 84, 51, 47, 65, 61, 61, 10}, 8)) && TextUtils.equals(adSize, Base64DecryptKt.decryptBase64(new byte[]{57, 112, 47, 114, 105, 81, 61, 61, 10}, 156)) && explicitWidth < DensityUtils.dpToPx(AdManager.getInstance().getApplication(), 240.0f)) {
                        explicitWidth = DensityUtils.dpToPx(AdManager.getInstance().getApplication(), 240.0f);
                        explicitHeight = explicitWidth;
                    }
                    if (this.adItem.getFormat().contains(Base64DecryptKt.decryptBase64(new byte[]{74, 70, 69, 110, 88, 106, 108, 112, 74, 79, 75, 120, 117, 103, 61, 61, 10}, 91))) {
                        // When the bridge exists and refuses to show this format and type, the
                        // popup shrinks to a square one third of the window width. Example: 1080
                        // px gives 360 x 360.
                        AdNetworkBridge sdkManager = ComponentHolder.adNetworkBridge;
                        if (sdkManager != null && !sdkManager.canShow(this.adItem.getFormat(), this.adItem.getType(), true, true, false)) {
                            AppLog2.debug2(Base64DecryptKt.decryptBase64(new byte[]{100, 66, 86, 106, 66, 51, 107, 105, 97, 98, 102, 50, 57, 76, 86, 54, 87, 51, 82, 104, 10}, 229), Base64DecryptKt.decryptBase64(new byte[]{66, 72, 69, 72, 102, 104, 108, 74, 66, 77, 75, 82, 109, 111, 106, 51, 73, 56, 78, 69, 81, 110, 56, 68, 71, 100, 72, 43, 97, 105, 69, 72, 111, 74, 56, 114, 47, 80, 97, 122, 47, 49, 99, 61, 10}, 139));
                            explicitWidth = winSize.getFirst() / 3;
                            explicitHeight = explicitWidth;
                        }
                    }
                    // A zero dimension falls back to WRAP_CONTENT rather than a zero-size view.
                    if (explicitHeight == 0) {
                        explicitHeight = -2;
                    }
                    if (explicitWidth == 0) {
                        explicitWidth = -2;
                    }
                    params.width = explicitWidth;
                    params.height = explicitHeight;
                    // Offsets are applied as margins only when nonzero; the layout listener may
                    // later overwrite both margins.
                    if (offsetLeft != 0) {
                        params.leftMargin = offsetLeft;
                    }
                    if (offsetTop != 0) {
                        params.topMargin = offsetTop;
                    }
                    // The cast holds because initViews added rootView with
                    // FrameLayout.LayoutParams. The root height is set to 0.9 of the width and
                    // mirrored into params. Example: 720 gives 648. With a width of -2,
                    // (int)(-1.8) truncates to -1, which is MATCH_PARENT.
                    if (TextUtils.equals(adSize, Base64DecryptKt.decryptBase64(new byte[]{77, 85, 81, 110, 81, 122, 104, 117, 69, 56, 48, 61, 10}, 21))) {
                        FrameLayout.LayoutParams params4 = (FrameLayout.LayoutParams) this.rootView.getLayoutParams();
                        params4.height = (int) (explicitWidth * 0.9);
                        params.height = params4.height;
                        this.rootView.setLayoutParams(params4);
                    }
                    // Records the final size and offsets on adItem as strings, after all the
                    // adjustments above.
                    this.adItem.putParam(Base64DecryptKt.decryptBase64(new byte[]{57, 53, 55, 52, 103, 101, 69, 61, 10}, 140), "" + explicitWidth);
                    this.adItem.putParam(NativeStringDecoder.decodeString(new byte[]{24, 125, 22, 124, 28, 86}, 142), "" + explicitHeight);
                    this.adItem.putParam(Base64DecryptKt.decryptBase64(new byte[]{67, 65, 61, 61, 10}, 14), "" + offsetLeft);
                    this.adItem.putParam(NativeStringDecoder.decodeString(new byte[]{}, 167), "" + offsetTop);
                    // A lighter framed style with 5 dp padding that always shows the close button.
                    if (TextUtils.equals(adSize, Base64DecryptKt.decryptBase64(new byte[]{71, 72, 48, 101, 100, 120, 78, 69, 79, 80, 89, 61, 10}, 206)) || TextUtils.equals(adSize, Base64DecryptKt.decryptBase64(new byte[]{100, 120, 78, 108, 10}, 34))) {
                        int padding2 = DensityUtils.dpToPx(getContext(), 5.0f);
                        this.contentLayout.setPadding(padding2, padding2, padding2, padding2);
                        this.contentLayout.setBackgroundResource(R.drawable.uh2);
                        this.closeButton.setVisibility(View.VISIBLE);
                    }
                    // Both orientations give the media full width; only portrait also forces a 1:1
                    // ratio and resets the media orientation setting to 0.
                    ViewGroup.LayoutParams mediaParams = this.mediaView.getLayoutParams();
                    if (ViewUtils.isLandscape(AdManager.getInstance().getLastActivity())) {
                        mediaParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else {
                        mediaParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        this.mediaView.setRatio(1.0f);
                        this.mediaView.setScreenOrientation(0);
                    }
                    this.mediaView.setLayoutParams(mediaParams);
                    // This listener is not removed in this code, so it runs on every global layout
                    // pass. The size check inside limits the real work to passes where this view's
                    // size changed.
                    ViewTreeObserver observer = getViewTreeObserver();
                    // Positions the view by percentage of the window once its own size is known.
                    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        // leftPx and topPx hold the last computed margins. The last-size fields
                        // start at 0, so the first layout with a nonzero size triggers a
                        // placement.
                        int leftPx;
                        int topPx;
                        int lastHeight = 0;
                        int lastWidth = 0;

                        @Override
                        public void onGlobalLayout() {
                            // The view must be laid out before its own size is known. The view is
                            // centred on its target point by subtracting half its width and
                            // height, which is why placement waits for this callback.
                            if (this.lastHeight != PopupAdView.this.getHeight() || this.lastWidth != PopupAdView.this.getWidth()) {
                                // Copied into mutable locals because the captured values are
                                // effectively final and the defaults below need to change them.
                                int correctTop = chosenIndexB;
                                int correctLeft = chosenIndexA;

                                this.lastHeight = PopupAdView.this.getHeight();
                                this.lastWidth = PopupAdView.this.getWidth();
                                AppLog2.debug2(NativeStringDecoder.decodeString(new byte[]{}, 32), Base64DecryptKt.decryptBase64(new byte[]{}, 254) + PopupAdView.this.adItem.getFormat() + this);
                                BuilderUtils.appendAndLog(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 78)), screenWidth, Base64DecryptKt.decryptBase64(new byte[]{}, 236));
                                BuilderUtils.appendAndLog(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 74)), screenHeight, Base64DecryptKt.decryptBase64(new byte[]{}, 154));
                                AppLog2.debug2(Base64DecryptKt.decryptBase64(new byte[]{}, 7), Base64DecryptKt.decryptBase64(new byte[]{}, 84) + correctLeft);
                                AppLog2.debug2(NativeStringDecoder.decodeString(new byte[]{}, 203), NativeStringDecoder.decodeString(new byte[]{}, 29) + correctTop);
                                BuilderUtils.appendAndLog(new StringBuilder().append(Base64DecryptKt.decryptBase64(new byte[]{}, 117)), this.lastWidth, Base64DecryptKt.decryptBase64(new byte[]{}, 17));
                                BuilderUtils.appendAndLog(new StringBuilder().append(Base64DecryptKt.decryptBase64(new byte[]{}, 121)), this.lastHeight, NativeStringDecoder.decodeString(new byte[]{}, 157));
                                int topPercent = 50;
                                // With no chosen point, the format decides. One format sits at 20%
                                // (left of centre in landscape, near the top in portrait). Another
                                // sits at 80% in the same pattern. A third is centred. Any other
                                // format uses the raw pixel offsets.
                                if (correctTop == -1 && correctLeft == -1) {
                                    if (NativeStringDecoder.decodeString(new byte[]{}, 85).equals(PopupAdView.this.adItem.getFormat())) {
                                        correctLeft = 20;
                                        if (screenHeight > screenWidth) {
                                            topPercent = 20;
                                            correctLeft = 50;
                                        }
                                        // Example in portrait 1080x2340 with a 600x400 view: the
                                        // top is 20 * 23.4 - 200 = 268 and the left is 50 * 10.8 -
                                        // 300 = 240.
                                        this.topPx = (int) (topPercent * pctH) - this.lastHeight / 2;
                                        this.leftPx = (int) (correctLeft * pctW) - this.lastWidth / 2;
                                    } else if (!Base64DecryptKt.decryptBase64(new byte[]{}, 127).equals(PopupAdView.this.adItem.getFormat())) {
                                        if (PopupAdView.this.adItem.getFormat().equals(Base64DecryptKt.decryptBase64(new byte[]{}, 100))) {
                                            float center = 50;
                                            this.topPx = (int) (pctH * center) - this.lastHeight / 2;
                                            this.leftPx = (int) (center * pctW) - this.lastWidth / 2;
                                            correctLeft = 50;
                                        } else {
                                            this.topPx = offsetTop;
                                            this.leftPx = offsetLeft;
                                            // Here topPercent only feeds the log below; the
                                            // margins are the raw offsets.
                                            topPercent = correctTop;
                                        }
                                    } else {
                                        correctLeft = 80;
                                        if (screenHeight > screenWidth) {
                                            topPercent = 80;
                                            correctLeft = 50;
                                        }
                                        this.topPx = (int) (topPercent * pctH) - this.lastHeight / 2;
                                        this.leftPx = (int) (correctLeft * pctW) - this.lastWidth / 2;
                                    }
                                } else {
                                    // A missing coordinate defaults to the middle (50). The
                                    // vertical percentage is then inverted, so it counts up from
                                    // the bottom edge. Example: y = 30 on a 2340 px window with a
                                    // 400 px view gives a top of 70 * 23.4 - 200 = 1438.
                                    if (correctTop == -1) {
                                        correctTop = 50;
                                    }
                                    correctTop = 100 - correctTop;
                                    this.topPx = (int) (correctTop * pctH) - this.lastHeight / 2;
                                    if (correctLeft == -1) {
                                        correctLeft = 50;
                                    }
                                    this.leftPx = (int) (correctLeft * pctW) - this.lastWidth / 2;
                                    topPercent = correctTop;
                                }
                                // Margins are written only when the parent uses
                                // FrameLayout.LayoutParams; otherwise the same params are set back
                                // unchanged.
                                ViewGroup.LayoutParams currentParams = PopupAdView.this.getLayoutParams();
                                if (currentParams instanceof FrameLayout.LayoutParams) {
                                    FrameLayout.LayoutParams adParams = (FrameLayout.LayoutParams) currentParams;
                                    adParams.topMargin = this.topPx;
                                    adParams.leftMargin = this.leftPx;
                                }
                                AppLog2.debug2(Base64DecryptKt.decryptBase64(new byte[]{}, 57), NativeStringDecoder.decodeString(new byte[]{}, 137) + correctLeft);
                                AppLog2.debug2(NativeStringDecoder.decodeString(new byte[]{}, 71), Base64DecryptKt.decryptBase64(new byte[]{}, 89) + topPercent);
                                BuilderUtils.appendAndLog(new StringBuilder().append(Base64DecryptKt.decryptBase64(new byte[]{}, 126)), this.leftPx, Base64DecryptKt.decryptBase64(new byte[]{}, 146));
                                BuilderUtils.appendAndLog(new StringBuilder().append(Base64DecryptKt.decryptBase64(new byte[]{}, 71)), this.topPx, Base64DecryptKt.decryptBase64(new byte[]{}, 250));
                                BuilderUtils.appendAndLog(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 32)), currentParams.width, NativeStringDecoder.decodeString(new byte[]{}, 42));
                                BuilderUtils.appendAndLog(new StringBuilder().append(Base64DecryptKt.decryptBase64(new byte[]{}, 47)), currentParams.height, Base64DecryptKt.decryptBase64(new byte[]{}, 205));
                                BuilderUtils.appendAndLog(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 79)), this.lastWidth, NativeStringDecoder.decodeString(new byte[]{}, 195));
                                BuilderUtils.appendAndLog(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 164)), this.lastHeight, NativeStringDecoder.decodeString(new byte[]{}, 156));
                                // Setting the params causes another layout pass. The size guard at
                                // the top stops this from looping, as long as the size does not
                                // change.
                                PopupAdView.this.setLayoutParams(currentParams);
                            }
                        }
                    });
                    break;
            }
            // Applies whichever params the branch produced. In the default branch, these become
            // the params whose margins the listener later overwrites.
            setLayoutParams(params);
            return true;
        } catch (Exception e2) {
            this.adItem.reportEvent(NativeStringDecoder.decodeString(new byte[]{}, 109), NativeStringDecoder.decodeString(new byte[]{}, 103), "", "");
            AppLog2.debugWithThrowable(NativeStringDecoder.decodeString(new byte[]{}, 2), Base64DecryptKt.decryptBase64(new byte[]{}, 202) + this.adItem.getAdId() + Base64DecryptKt.decryptBase64(new byte[]{}, 14), e2);
            return false;
        }
    }

    /**
     * After the base click handling, a click on this slot and type enlarges miCloseButton to 20
     * dp, the top of the range isReady allows.
     */
    @Override
    public void onClick() {
        super.onClick();
        String adSize = !TextUtils.isEmpty(this.adItem.getSlotType()) ? this.adItem.getSlotType().toLowerCase() : "";
        if (TextUtils.equals(adSize, Base64DecryptKt.decryptBase64(new byte[]{}, 116)) && NativeStringDecoder.decodeString(new byte[]{}, 103).equals(this.adType)) {
            AppLog2.debug2(NativeStringDecoder.decodeString(new byte[]{}, 154), Base64DecryptKt.decryptBase64(new byte[]{}, 36));
            setMiColseClick(20.0f);
        }
    }

    /**
     * Reads the type from adItem rather than the adType field, so it is unaffected by isReady
     * overwriting that field.
     */
    @Override
    public String getAdType() {
        return this.adItem.getType();
    }

    /**
     * Wraps the bitmap in a fit-centre ImageView that is full width with wrapped height, and
     * places it centred inside mediaView.
     */
    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        this.mediaView.addView(imageView, params);
    }

    /**
     * Adds the supplied view centred inside mediaView at its own wrapped size.
     */
    @Override
    public void setMediaViewParams(View mediaView2) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        this.mediaView.addView(mediaView2, params);
        ViewSizeUtil.measureWidthOnLayout(mediaView2);
    }

    /**
     * Requires miCloseButton to be non-null, so it only works with the inflated layout. At 10 dp
     * or below, the params are replaced by a copy that keeps only width and height, dropping any
     * layout rules and margins, and then get fixed 22 px top and left margins. Both sizes are then
     * set to sizeDp in pixels, and requestLayout applies them.
     */
    private void setMiColseClick(float sizeDp) {
        if (sizeDp <= 10.0f) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.miCloseButton.getLayoutParams());
            params.setMargins(22, 22, 0, 0);
            this.miCloseButton.setLayoutParams(params);
        }
        this.miCloseButton.getLayoutParams().width = DensityUtils.dpToPx(AdManager.getInstance().getApplication(), sizeDp);
        this.miCloseButton.getLayoutParams().height = DensityUtils.dpToPx(AdManager.getInstance().getApplication(), sizeDp);
        this.miCloseButton.requestLayout();
    }
}
