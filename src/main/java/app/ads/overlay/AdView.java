package app.ads.overlay;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import ad.manager.core.AdRequest;
import ad.manager.core.ViewHost;
import app.ads.view.NativeAdInfo;
import app.ads.view.NativeAdView.CloseListener;
import app.ads.view.ViewBinder;

/**
 * The base of the self-rendered native ad views that the native-view dispatcher
 * (com.brabevia.ads.AdManager) creates and shows: the ad that a view shows (the network's content
 * and its request), the views that take its clicks, and the show, click and close steps.
 */
public abstract class AdView extends FrameLayout {
    public NativeAdInfo adInfo;
    protected AdRequest adItem;
    protected ViewBinder.Builder callback;
    protected final List<View> childViews = new ArrayList<>();
    protected boolean shown;
    protected Animator animator;
    protected Bitmap iconBitmap;
    private CloseListener closeListener;

    public AdView(Context context, AttributeSet attrs, int defStyleAttr, NativeAdInfo adInfo) {
        super(context, attrs, defStyleAttr);
        this.adInfo = adInfo;
        this.adItem = adInfo == null ? null : adInfo.getRequest();
        initViews();
    }

    public abstract void initViews();

    public abstract boolean isReady();

    public abstract String getAdType();

    public abstract void setImageViewParams(Bitmap bitmap);

    public abstract void setMediaViewParams(View view);

    public abstract void setAdResources(ViewHost host);

    public abstract void renderAd(ViewHost host);

    public abstract void bindAd(ViewHost host, String adType);

    public abstract void registerView(ViewBinder viewBinder);

    public void setOnCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    /** Shows the ad through the host once its image or media is in place. */
    public void showAd(ViewHost host) {
        renderAd(host);
    }

    /** A click on the ad: the network's click handling. */
    public void onClick() {
        if (adInfo != null) {
            adInfo.handleClick(app.ads.view.AdContainer.RegisterViewClickListener.ClickDispatcher.CLICK, this);
        }
    }

    /** Takes the view off the screen, ends its request and tells the dispatcher. */
    public void closeAd() {
        if (animator != null) {
            animator.cancel();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (adItem != null) {
            adItem.markClosed();
        }
        if (closeListener != null) {
            closeListener.onClose();
        }
    }
}
