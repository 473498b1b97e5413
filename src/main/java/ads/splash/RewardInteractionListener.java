/*
 * Turns reward video interaction events into callbacks on the AdRequest held by the owning
 * RewardVideoLoadListener. Show, bar click and verified reward are forwarded, video completion is
 * only logged, and close, error, reward arrival and skip do nothing.
 */
package ads.splash;

import android.os.Bundle;

import app.bitmap.util.AppLog2;

import com.ads.headline.LogTags;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.m.codec.StringDecoder;

public class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

    public final RewardVideoLoadListener listener;

    public RewardInteractionListener(RewardVideoLoadListener rewardVideoLoadListener) {
        this.listener = rewardVideoLoadListener;
    }

    @Override
    public void onAdShow() {
        AppLog2.debug(LogTags.TAG, StringDecoder.decode(new byte[]{}, 71));
        // Each show event calls onShown, so a replayed video reports another show.
        listener.request.onShown();
    }

    @Override
    public void onAdVideoBarClick() {
        AppLog2.debug(LogTags.TAG, StringDecoder.decode(new byte[]{}, 145));
        listener.request.onClicked();
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onVideoComplete() {
        AppLog2.debug(LogTags.TAG, StringDecoder.decode(new byte[]{}, 92));
    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        AppLog2.debug(LogTags.TAG, StringDecoder.decode(new byte[]{}, 242));
        // Only the verification flag decides the grant. The amount, name and error fields are
        // ignored, so a failed verification is only logged.
        if (rewardVerify) {
            listener.request.onRewardGranted();
        }
    }


    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

    }

    @Override
    public void onSkippedVideo() {
    }
}
