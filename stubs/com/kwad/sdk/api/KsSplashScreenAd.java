// Stands in for the Kuaishou ad SDK's splash ad (closed, not served): its view is the plain "AD" block,
// shown, clicked on a tap, ended after five seconds.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsSplashScreenAd extends KsStandIn {
    public interface SplashScreenAdInteractionListener {
        void onAdShowStart();

        void onAdClicked();

        void onAdShowEnd();
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View view = view(context);
        view.setOnClickListener(v -> listener.onAdClicked());
        MAIN.post(listener::onAdShowStart);
        MAIN.postDelayed(listener::onAdShowEnd, 5000);
        return view;
    }
}
