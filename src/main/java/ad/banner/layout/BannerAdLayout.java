/*
 * Builds a banner-style native ad view from three child areas: a media frame, a plain background
 * view and a text view, sized and placed from a JSON config returned by DeviceInfo.getConfig.
 * initViews creates the children inside one container and gives the parent class a ViewBinder
 * builder keyed by their ids. isReady then reads the config, sizes this view to the bounding box
 * of all areas, and offsets each child inside that box. Image or media content goes into the media
 * frame through setImageViewParams or setMediaViewParams. isReady depends on the fields set by
 * initViews, so initViews must run first.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;
import com.welbetra.DeviceInfo;

import app.ads.view.NativeAdInfo;
import app.ads.overlay.NativeAdView;
import app.ads.view.ViewBinder;
import app.bitmap.util.AppLog2;
import app.crypto.strings.Base64DecryptKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerAdLayout extends NativeAdView {
    private static final String LABEL = Base64DecryptKt.decryptBase64(new byte[0], 246);
    /**
     * Every view field is created in initViews and is null until then.
     */
    private FrameLayout container;
    private LinearLayout logoLayout;
    private FrameLayout mediaLayout;
    private TextView textView;
    private View backgroundView;

    public BannerAdLayout(@NonNull Context context, NativeAdInfo nativeAdInfo) {
        super(context, nativeAdInfo);
        AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[0], 174), NativeStringDecoder.decodeString(new byte[0], 141) + nativeAdInfo);
    }

    @Override // app.ads.overlay.NativeAdView
    public void initViews() {
        this.mediaLayout = new FrameLayout(getContext());
        this.backgroundView = new View(getContext());
        this.textView = new TextView(getContext());
        this.container = new FrameLayout(getContext());
        this.logoLayout = new LinearLayout(getContext());
        this.logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.container.addView(this.mediaLayout);
        this.container.addView(this.backgroundView);
        this.container.addView(this.textView);
        // The container wraps its content, so its size comes from the children's layout params
        // that isReady sets later.
        addView(this.container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        this.mediaLayout.setId(R.id.tim);
        this.backgroundView.setId(R.id.s6v);
        this.textView.setId(R.id.av8);
        // Both areas start transparent and only get a color when the config supplies one.
        this.backgroundView.setBackgroundColor(Color.TRANSPARENT);
        this.textView.setBackgroundColor(Color.TRANSPARENT);
        this.logoLayout.setId(R.id.c39);
        // Icon, media and privacy roles map to the text view, the media frame and the logo layout,
        // which is attached to the media frame only in isReady.
        this.callback = new ViewBinder.Builder(this.container).setIconId(R.id.av8).setMediaId(R.id.tim).setPrivacyId(R.id.c39);
    }

    @Override // app.ads.overlay.NativeAdView
    public boolean isReady() {
        try {
            String config = DeviceInfo.getConfig(NativeStringDecoder.decodeString(new byte[0], 54));
            JSONObject jSONObject = new JSONObject(config);
            AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[0], 188), Base64DecryptKt.decryptBase64(new byte[0], 244) + config);
            JSONObject mediaObject = jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[0], 2));
            JSONArray optJSONArray = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[0], 200));
            // Layout needs a non-empty area array and a media object; otherwise the children keep
            // the params they got when added to the container.
            if (optJSONArray != null && optJSONArray.length() > 0 && mediaObject != null) {
                JSONObject firstObject = optJSONArray.optJSONObject(0);
                JSONObject secondObject = null;
                if (optJSONArray.length() > 1) {
                    secondObject = optJSONArray.optJSONObject(1);
                    if (secondObject != null) {
                        String secondColor = secondObject.optString(Base64DecryptKt.decryptBase64(new byte[0], 228));
                        // The color is parsed only when the string is non-empty and contains the
                        // given substring.
                        if (!TextUtils.isEmpty(secondColor) && secondColor.contains(Base64DecryptKt.decryptBase64(new byte[0], 42))) {
                            this.textView.setBackgroundColor(Color.parseColor(secondColor));
                        }
                    }
                }
                String firstColor = firstObject.optString(Base64DecryptKt.decryptBase64(new byte[0], 134));
                if (!TextUtils.isEmpty(firstColor) && firstColor.contains(Base64DecryptKt.decryptBase64(new byte[0], 104))) {
                    this.backgroundView.setBackgroundColor(Color.parseColor(firstColor));
                }
                // optInt yields 0 for an absent key, so a missing field puts that edge at the
                // origin or gives a zero size.
                int firstX = firstObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 244));
                int firstY = firstObject.optInt(NativeStringDecoder.decodeString(new byte[0], 57));
                int firstWidth = firstObject.optInt(NativeStringDecoder.decodeString(new byte[0], 223));
                int firstHeight = firstObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 177));
                int firstRight = firstWidth + firstX;
                int firstBottom = firstHeight + firstY;
                int secondX;
                int secondY;
                int secondRight;
                int secondBottom;
                int secondHeight;
                int secondWidth;
                // The second area, when present, sizes and places the text view; the first always
                // drives the background view.
                if (secondObject != null) {
                    secondX = secondObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 249));
                    secondY = secondObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 22));
                    secondWidth = secondObject.optInt(NativeStringDecoder.decodeString(new byte[0], 122));
                    secondHeight = secondObject.optInt(NativeStringDecoder.decodeString(new byte[0], 95));
                    secondRight = secondWidth + secondX;
                    secondBottom = secondHeight + secondY;
                } else {
                    // Without a second area the text view takes the first area's bounds
                    secondX = firstX;
                    secondHeight = firstHeight;
                    secondY = firstY;
                    secondWidth = firstWidth;
                    secondRight = firstRight;
                    secondBottom = firstBottom;
                }
                int mediaX = mediaObject.optInt(NativeStringDecoder.decodeString(new byte[0], 39));
                int mediaY = mediaObject.optInt(NativeStringDecoder.decodeString(new byte[0], 85));
                int mediaWidth = mediaObject.optInt(Base64DecryptKt.decryptBase64(new byte[0], 205));
                int mediaHeight = mediaObject.optInt(NativeStringDecoder.decodeString(new byte[0], 226));
                // Bounding box of all three areas; children are positioned relative to it
                int left = Math.min(Math.min(firstX, secondX), mediaX);
                int top = Math.min(Math.min(firstY, secondY), mediaY);
                int width = Math.max(Math.max(firstRight, secondRight), mediaWidth + mediaX) - left;
                int height = Math.max(Math.max(firstBottom, secondBottom), mediaHeight + mediaY) - top;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                // The margins move this whole view to the bounding box's corner within its parent.
                layoutParams.topMargin = top;
                layoutParams.leftMargin = left;
                setLayoutParams(layoutParams);
                FrameLayout.LayoutParams backgroundParams = new FrameLayout.LayoutParams(firstWidth, firstHeight);
                // Children are offset from the box corner; in the example the background gets top
                // 20 and left 10, and the media frame gets 0 and 0.
                backgroundParams.topMargin = firstY - top;
                backgroundParams.leftMargin = firstX - left;
                this.backgroundView.setLayoutParams(backgroundParams);
                FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(secondWidth, secondHeight);
                textParams.topMargin = secondY - top;
                textParams.leftMargin = secondX - left;
                this.textView.setLayoutParams(textParams);
                FrameLayout.LayoutParams mediaParams = new FrameLayout.LayoutParams(mediaWidth, mediaHeight);
                mediaParams.topMargin = mediaY - top;
                mediaParams.leftMargin = mediaX - left;
                this.mediaLayout.setLayoutParams(mediaParams);
            }
        } catch (JSONException e) {
            // A JSONException, for example from a config that is not valid JSON, is only printed
            // and does not stop the code below.
            e.printStackTrace();
        }
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // 85 is Gravity.BOTTOM (80) combined with Gravity.RIGHT (5), pinning the logo to the media
        // frame's bottom-right corner.
        logoParams.gravity = 85;
        // A view can have only one parent, so a second isReady call on the same instance would
        // throw here when the logo layout is added again.
        this.mediaLayout.addView(this.logoLayout, logoParams);
        setGGLogo(this.logoLayout);
        // The parent class reads this list; the entries go in as background, media frame, then
        // text view.
        this.childViews.add(this.backgroundView);
        this.childViews.add(this.mediaLayout);
        this.childViews.add(this.textView);
        return true;
    }

    @Override // app.ads.overlay.NativeAdView
    public String getAdType() {
        // Returns a fixed type string that does not depend on the config.
        return Base64DecryptKt.decryptBase64(new byte[0], 139);
    }

    @Override // app.ads.overlay.NativeAdView
    public void setImageViewParams(Bitmap bitmap) {
        // Each call adds a new ImageView on top of any earlier ones; FIT_CENTER scales the bitmap
        // to fit while keeping its aspect ratio.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setId(R.id.d0u);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        this.mediaLayout.addView(imageView, layoutParams);
    }

    @Override // app.ads.overlay.NativeAdView
    public void setMediaViewParams(View view) {
        // The view fills the media frame, so its size is the media area set in isReady.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        // In a FrameLayout, later children draw on top, so whether this view covers the logo
        // depends on whether it is added before or after isReady.
        this.mediaLayout.addView(view, layoutParams);
    }
}
