/*
 * A deprecated FrameLayout for a native ad. It keeps only a close listener, and renderView, showAd
 * and closeAd have empty bodies, so the view displays nothing by itself.
 */
package app.ads.view;

import android.content.Context;
import android.widget.FrameLayout;

import app.ads.sdk.core.listener.AdOpenListener;
import ad.manager.core.AdRequest;

@Deprecated
public class NativeAdView extends FrameLayout{
    private CloseListener closeListener;
    @Deprecated
    public NativeAdView(Context context) {
        // Delegates to the two-argument constructor with a null info.
        this(context, null);
    }

    public NativeAdView(Context context, NativeAdInfo info){
        // Only the context is passed to FrameLayout; info is not stored.
        super(context);
    }

    @Deprecated
    public void renderView(final NativeAdInfo info, boolean firstFlag, boolean secondFlag){

    }

    @Deprecated
    public void setClickCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    public void closeAd() {
    }

    public void showAd(AdRequest adRequest, AdOpenListener adOpenListener){

    }

    public interface CloseListener {
        void onClose();
    }
}
