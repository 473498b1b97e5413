// Stands in for com.baidu.mobads.sdk.api.SplashAd of the Baidu ad SDK (closed, not served): load serves
// a plain splash (loaded, cached); show adds a plain view to the container (present, exposed), a tap is
// a click, and after five seconds it is taken off and dismissed. No price.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends BiddingAd {
    private static final long SHOW_MS = 5000;
    private final SplashInteractionListener listener;
    private View shown;

    public SplashAd(Context context, String placeId, RequestParameters params, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void load() {
        BaiduStandIn.MAIN.post(() -> {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void loadAndShow(final ViewGroup container) {
        BaiduStandIn.MAIN.post(() -> {
            listener.onADLoaded();
            show(container);
        });
    }

    public void show(final ViewGroup container) {
        final View view = BaiduStandIn.view(container.getContext());
        view.setOnClickListener(v -> listener.onAdClick());
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shown = view;
        listener.onAdPresent();
        listener.onAdExposed();
        BaiduStandIn.MAIN.postDelayed(() -> {
            if (shown == view) {
                container.removeView(view);
                shown = null;
                listener.onAdDismissed();
            }
        }, SHOW_MS);
    }

    public void destroy() {
        if (shown != null && shown.getParent() instanceof ViewGroup) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
        shown = null;
    }
}
