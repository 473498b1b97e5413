// Stands in for com.bytedance.sdk.openadsdk.TTFullScreenVideoAd of the Pangle ad SDK (closed, not
// served): shown on an activity in a plain dialog (show, complete, as no video plays here); the bar tap
// is a tap on it, and dismissing it closes the ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd extends PangleStandIn {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        final FullScreenVideoAdInteractionListener l = listener;
        showFullScreen(activity, l::onAdVideoBarClick, l::onAdClose);
        l.onAdShow();
        l.onVideoComplete();
    }
}
