// Stands in for the Kuaishou ad SDK's reward video (closed, not served): shown as a plain dialog on the
// activity (no video plays); once shown the reward is verified; clicked on a tap, dismissed when the dialog is.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd extends KsStandIn {
    public interface RewardAdInteractionListener {
        void onVideoPlayStart();

        void onRewardVerify();

        default void onExtraRewardVerify(int extraRewardType) {
        }

        void onAdClicked();

        void onPageDismiss();
    }

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        showFullScreen(activity, () -> {
            listener.onVideoPlayStart();
            listener.onRewardVerify();
        }, () -> listener.onAdClicked(), () -> listener.onPageDismiss());
    }
}
