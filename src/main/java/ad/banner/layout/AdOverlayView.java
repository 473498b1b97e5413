/*
 * Builds a vertical column of popup native-ad views from one ad list and hands the whole overlay
 * to a host as a single view. The constructor parses the list through AdManager2 and keeps each
 * prepared ad that is a NativeAdInfo. It wires every popup so that closing it closes the overlay.
 * renderAd shows each popup through a proxy host that drops its view into the column, then binds
 * the overlay itself. initViews must run before renderAd, since the proxy adds to the column that
 * initViews creates.
 */
package ad.banner.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import ad.manager.core.ViewHost;
import app.ads.overlay.AdView;
import app.ads.view.AdContainer;
import app.ads.view.NativeAdInfo;
import app.ads.view.ViewBinder;

/**
 * The interstitial of two native ads (layout 27 with a list of two records): each ad in a popup
 * template, one above the other; closing either closes both.
 */
public class AdOverlayView extends AdView {
    /**
     * Holds only the ads that came back as NativeAdInfo; closeAd empties it, which turns isReady
     * false.
     */
    private final List<PopupAdView> adViews = new ArrayList<>();
    private LinearLayout column;

    public AdOverlayView(Context context, String adList) {
        super(context, null, 0, null);
        // Entries that do not prepare into a native ad are skipped without notice, so the column
        // may hold fewer ads than the list names.
        for (AdRequest request : AdManager2.getInstance().parseAdList(adList)) {
            AdContainer ad = AdManager2.getInstance().prepareAdView(request);
            if (ad instanceof NativeAdInfo) {
                PopupAdView adView = new PopupAdView(context, (NativeAdInfo) ad);
                // A close from any single popup runs closeAd for the whole overlay.
                adView.setOnCloseListener(this::closeAd);
                adViews.add(adView);
            }
        }
    }

    @Override
    public void initViews() {
        column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
    }

    @Override
    public boolean isReady() {
        return !adViews.isEmpty();
    }

    @Override
    public String getAdType() {
        // The first kept ad's type stands for the overlay; with no native ad kept it is the empty
        // string.
        return adViews.isEmpty() ? "" : adViews.get(0).getAdType();
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
    }

    @Override
    public void setMediaViewParams(View view) {
    }

    @Override
    public void setAdResources(ViewHost host) {
    }

    /** Each ad renders into the column; the overlay goes to the host once. */
    @Override
    public void renderAd(final ViewHost host) {
        for (PopupAdView adView : adViews) {
            adView.showAd(new ViewHost() {
                @Override
                public Activity getActivity() {
                    return host.getActivity();
                }

                @Override
                public void onImageReady(View view, String secondary) {
                    // Skips a view that already has a parent, so a repeated image callback does
                    // not add the same view to the column twice.
                    if (view.getParent() == null) {
                        column.addView(view);
                    }
                }
            });
        }
        // Runs once after the loop, so the host gets a single callback for the overlay rather than
        // one per ad.
        bindAd(host, getAdType());
    }

    @Override
    public void bindAd(ViewHost host, String adType) {
        // The parent check keeps a second renderAd from handing the already attached overlay to
        // the host again.
        if (host != null && getParent() == null) {
            host.onImageReady(this, adType);
        }
    }

    @Override
    public void registerView(ViewBinder viewBinder) {
    }

    @Override
    public void closeAd() {
        for (PopupAdView adView : adViews) {
            // The listener is cleared before each popup closes, so that popup's close cannot call
            // back into this method while the list is being walked.
            adView.setOnCloseListener(null);
            adView.closeAd();
        }
        adViews.clear();
        super.closeAd();
    }
}
