// Stands in for the Kuaishou ad SDK's interstitial ad (closed, not served): shown as a plain dialog on
// the activity; shown, clicked on a tap, dismissed when the dialog is.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd extends KsStandIn {
    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onPageDismiss();
    }

    private AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        showFullScreen(activity, () -> listener.onAdShow(), () -> listener.onAdClicked(), () -> listener.onPageDismiss());
    }
}
