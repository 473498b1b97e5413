// Stands in for the Kuaishou ad SDK's full-screen video (closed, not served): shown as a plain dialog on
// the activity (no video plays); clicked on a tap, dismissed when the dialog is.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsFullScreenVideoAd extends KsStandIn {
    public interface FullScreenVideoAdInteractionListener {
        void onVideoPlayStart();

        void onAdClicked();

        void onPageDismiss();
    }

    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        showFullScreen(activity, () -> listener.onVideoPlayStart(), () -> listener.onAdClicked(), () -> listener.onPageDismiss());
    }
}
