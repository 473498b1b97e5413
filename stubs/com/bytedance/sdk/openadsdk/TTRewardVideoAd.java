// Stands in for com.bytedance.sdk.openadsdk.TTRewardVideoAd of the Pangle ad SDK (closed, not served):
// shown on an activity in a plain dialog (show); as no video plays here, it counts as watched at once
// (complete, reward verified and arrived); the bar tap is a tap on it, and dismissing it closes the ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public class TTRewardVideoAd extends PangleStandIn {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verify, int amount, String name, int errorCode, String errorMsg);

        void onRewardArrived(boolean valid, int type, Bundle extraInfo);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
    }

    public void showRewardVideoAd(Activity activity) {
        final RewardAdInteractionListener l = listener;
        showFullScreen(activity, l::onAdVideoBarClick, l::onAdClose);
        l.onAdShow();
        l.onVideoComplete();
        l.onRewardVerify(true, 1, "", 0, "");
        l.onRewardArrived(true, 0, new Bundle());
    }
}
