/*
 * Deprecated ad view that does nothing. Its constructors only create an empty FrameLayout, showAd,
 * closeAd and renderView have empty bodies, and the stored close listener is never invoked.
 */
package app.ad.view2;

import android.content.Context;
import android.widget.FrameLayout;

import app.ad.core.AdData;
import app.ad.core.AdInfo;

@Deprecated
public class LegacyAdView extends FrameLayout {
    private CloseListener closeListener;

    @Deprecated
    public LegacyAdView(Context context) {
        // Passes a null ad item, which the two-argument constructor ignores anyway.
        this(context, null);
    }

    public LegacyAdView(Context context, NativeAdItem adData) {
        super(context);
    }


    public void showAd(AdInfo adInfo, AdData adData) {

    }


    public void closeAd() {

    }



    @Deprecated
    public void renderView(NativeAdItem adData, boolean shrinkable,
                           boolean autoShowMute) {
    }

    @Deprecated
    public void setClickCloseListener(CloseListener listener) {
        closeListener = listener;
    }

    public interface CloseListener {

        void onClose();
    }
}
