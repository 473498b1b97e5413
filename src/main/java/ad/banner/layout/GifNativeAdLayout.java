/*
 * Builds a fixed-size, absolutely positioned native ad. initViews creates a root frame holding a
 * ratio media box and a horizontal logo row, registers their ids with a ViewBinder builder, and
 * reads an ad parameter that sets this view's alpha and decides whether a GIF border is drawn.
 * isReady then reads position and size parameters, stacks the children in the root frame and sets
 * this view's own layout params. The two media setters only fill the media container, so initViews
 * must run before isReady or either setter.
 */
package ad.banner.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.media.widget.RatioMediaLayout;
import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;
import app.bitmap.util.AppLog2;
import app.ui.toast.DensityUtils;
import app.ads.view.NativeAdInfo;
import app.ads.view.ViewBinder;
import app.ads.overlay.NativeAdView;
import app.crypto.strings.Base64DecryptKt;

import pl.droidsonroids.gif.GifImageView;

public class GifNativeAdLayout extends NativeAdView {
    private static final String logTag = NativeStringDecoder.decodeString(new byte[]{}, 201);
    private RatioMediaLayout mediaContainer;
    private LinearLayout logoRow;
    private FrameLayout rootFrame;
    /**
     * Starts true, so the border is drawn when the alpha parameter is missing, empty or fails to
     * parse; initViews may clear it and isReady reads it.
     */
    private boolean showGifBorder = true;

    public GifNativeAdLayout(@NonNull Context context, @NonNull NativeAdInfo adInfo) {
        super(context, adInfo);
    }

    @Override
    public void initViews() {
        rootFrame = new FrameLayout(getContext());
        mediaContainer = new RatioMediaLayout(getContext());
        logoRow = new LinearLayout(getContext());
        logoRow.setOrientation(LinearLayout.HORIZONTAL);
        rootFrame.setId(R.id.s6v);
        mediaContainer.setId(R.id.tim);
        logoRow.setId(R.id.c39);
        addView(rootFrame);
        childViews.add(rootFrame);
        // The media and privacy ids given here must match the ids assigned to mediaContainer and
        // logoRow just above, or the builder finds no views for them.
        callback = new ViewBinder.Builder(rootFrame)
            .setMediaId(R.id.tim)
            .setPrivacyId(R.id.c39);
        try {
            String gifBorderStr = adItem.getParam(NativeStringDecoder.decodeString(new byte[]{}, 231));
            AppLog2.debug2(NativeStringDecoder.decodeString(new byte[]{}, 71), NativeStringDecoder.decodeString(new byte[]{}, 165) + gifBorderStr);

            // A null or empty value keeps full opacity and the border; a non-numeric value throws,
            // which the catch below absorbs with the same result.
            if (gifBorderStr != null && !gifBorderStr.isEmpty()) {
                // 转成透明度（百分比值：0~100）
                float alphaPercent = Float.parseFloat(gifBorderStr) / 100f; // 转成 0.0~1.0
                // Zero is treated as fully opaque: "0" gives alpha 1 with a border, "40" gives
                // 0.4, which is under 0.5, so no border.
                if (alphaPercent == 0f) {
                    alphaPercent = 1f;
                }

                // 透明度 >= 50 才加边框
                showGifBorder =alphaPercent>=0.5f;
                // 设置透明度
                setAlpha(alphaPercent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isReady() {
        // Each of the four parameters must be present and hold an integer; a null or non-numeric
        // value makes parseInt throw out of isReady instead of returning false.
        int x = Integer.parseInt(adItem.getParam(NativeStringDecoder.decodeString(new byte[]{}, 85)));
        int y = Integer.parseInt(adItem.getParam(Base64DecryptKt.decryptBase64(new byte[]{}, 77)));
        int gifWidth = Integer.parseInt(adItem.getParam(NativeStringDecoder.decodeString(new byte[]{}, 221)));
        int gifHeight = Integer.parseInt(adItem.getParam(Base64DecryptKt.decryptBase64(new byte[]{}, 56)));
        int padding = DensityUtils.dpToPx(getContext(), 2.0F);
        int closeSize = DensityUtils.dpToPx(getContext(), 15.0F);
        // Height is six fifths of the width in integer arithmetic, e.g. gifWidth 100 gives 100 by
        // 120.
        FrameLayout.LayoutParams mediaParams = new FrameLayout.LayoutParams(gifWidth, gifWidth * 6 / 5);
        mediaParams.gravity = Gravity.CENTER;
        mediaParams.setMargins(padding, padding, padding, padding);
        // Children stack in the order they are added: media at the bottom, then the logo row, the
        // optional border and the close button last, so the close button sits above the full-size
        // border and gets touches first.
        rootFrame.addView(mediaContainer);
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        logoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        rootFrame.addView(logoRow, logoParams);

        setGGLogo(logoRow);

        if (showGifBorder) {
            GifImageView gifBorder = new GifImageView(getContext());
            gifBorder.setScaleType(ImageView.ScaleType.FIT_XY);
            // The border is a background drawable on a view that matches the frame, so it is
            // stretched over the whole ad.
            gifBorder.setBackgroundResource(com.norvivel.online.R.drawable.native_msg_gif_border);
            rootFrame.addView(gifBorder, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
        }

        ImageView closeButton = new ImageView(getContext());
        closeButton.setImageResource(com.norvivel.online.R.drawable.native_close);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(closeSize, closeSize);
        closeParams.gravity = Gravity.TOP | Gravity.RIGHT;
        closeParams.setMargins(padding, padding, padding, padding);
        rootFrame.addView(closeButton, closeParams);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        // The whole ad is gifWidth by gifHeight pixels, offset x pixels right and y pixels down in
        // a parent that honours FrameLayout margins; e.g. x 20 and y 50 place its top-left corner
        // at (20, 50).
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(gifWidth, gifHeight);
        rootParams.topMargin = y;
        rootParams.leftMargin = x;
        setLayoutParams(rootParams);
        setBackgroundColor(Color.WHITE);
        // Reaching this point means every parameter parsed; there is no path that returns false.
        return true;
    }

    @Override
    public String getAdType() {
        return NativeStringDecoder.decodeString(new byte[]{}, 19);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // Each call adds another fit-centred image that fills the media container, on top of
        // anything already there.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        mediaContainer.addView(imageView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        mediaContainer.addView(mediaView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
    }
}
