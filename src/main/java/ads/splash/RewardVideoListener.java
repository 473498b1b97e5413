/*
 * Handles playback events of one rewarded video and relays them to its AdRequest. It uses the
 * loader's shared isLoading flag to record whether the reward was earned. onVideoComplete and
 * onRewardVerify set the flag, and onAdClose and onSkippedVideo read it to choose between a normal
 * close and a reported failure. onAdClose also resets the flag and removes the ad from the
 * loader's cache, so the flag carries over between ads only until a close.
 */
package ads.splash;

import android.os.Bundle;
import android.widget.Toast;

import com.ads.headline.LogTags;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.m.codec.StringDecoder;
import app.ads.config.PropertyStore;
import ad.manager.tools.log.impl.AppLog;
import com.text.codec.StringCipher;
import app.codec.text.builder.TextBuilder;
import app.ads.core.AdManager;
import ad.manager.core.AdRequest;

public class RewardVideoListener implements
        TTRewardVideoAd.RewardAdInteractionListener {

    public final AdRequest adRequest;
    public final TTRewardVideoAd rewardAd;
    public final RewardVideoLoader loader;

    /**
     * Marks the request shown, sends a show statistic, then sends a report built from the
     * request's show extras.
     */
    @Override
    public void onAdShow() {
        adRequest.onShown();
        Inspent.tjShowEvent(adRequest);
        AppLog.info(LogTags.TAG, StringCipher.decode(new byte[]{}, 66));
        PropertyStore.sendReport(adRequest.extrasFor(AdRequest.AdType.SHOW));
    }

    @Override
    public void onAdVideoBarClick() {
        AppLog.info(LogTags.TAG, StringDecoder.decodeString(new byte[]{}, 207) + rewardAd.getInteractionType());
        // Only interaction type 3 shows a short toast before the click is passed on to the
        // request.
        if (rewardAd.getInteractionType() == 3) {
            Toast.makeText(AdManager.getInstance().getApplication(),
                    StringDecoder.decodeString(new byte[]{}, 220), Toast.LENGTH_SHORT).show();
        }
        adRequest.onClicked();
    }

    @Override
    public void onAdClose() {
        AppLog.debug(LogTags.TAG, StringDecoder.decodeString(new byte[]{}, 214));
        // The flag is set once the video completed or the reward was verified
        if (loader.isLoading) {
            adRequest.onClosed();
            // Reset so that the next ad on the same loader starts as not earned.
            loader.isLoading = false;
        } else {
            adRequest.reportFailure("", StringCipher.decode(new byte[]{}, 236));
        }
        // On both branches the ad is removed from the loader's cache by request id before onClosed
        // runs.
        loader.adCache.remove(adRequest.getId());
        adRequest.onClosed();
    }

    @Override
    public void onVideoComplete() {
        // Completion alone counts as earned, even without a reward verification.
        loader.isLoading = true;
        AppLog.debug(LogTags.TAG, StringDecoder.decodeString(new byte[]{}, 153));
    }

    @Override
    public void onVideoError() {
        AppLog.debug(LogTags.TAG, StringCipher.decode(new byte[]{}, 132));
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
        String tag = LogTags.TAG;
        StringBuilder builder = new StringBuilder();
        TextBuilder.appendBoolean(new byte[]{}, 181, builder, rewardVerify);
        TextBuilder.appendInt(new byte[]{}, 59, builder, rewardAmount);
        AppLog.info(tag,
                builder.append(StringCipher.decode(new byte[]{}, 43)).append(rewardName).toString());
        // The flag follows rewardVerify, while onRewardGranted is called either way. For example,
        // completion sets true, then a verify with false sets false, and closing then reports a
        // failure.
        loader.isLoading = rewardVerify;
        adRequest.onRewardGranted();
    }

    @Override
    public void onRewardArrived(boolean b, int i, Bundle bundle) {
        AppLog.info(LogTags.TAG, StringCipher.decode(new byte[]{}, 244) + b
                + StringCipher.decode(new byte[]{}, 214) + i);
    }

    @Override
    public void onSkippedVideo() {
        AppLog.info(LogTags.TAG, StringCipher.decode(new byte[]{}, 47));
        // Skipping before completion or verification reports a failure and shows a toast. After
        // either of them, skipping only logs.
        if (!loader.isLoading) {
            adRequest.reportFailure("", StringCipher.decode(new byte[]{}, 16));
            Toast.makeText(AdManager.getInstance().getApplication(),
                    StringDecoder.decodeString(new byte[]{}, 96), Toast.LENGTH_SHORT).show();
        }
    }

    public RewardVideoListener(RewardVideoLoader rewardVideoLoader, AdRequest adRequest,
                               TTRewardVideoAd ttNativeAd) {
        this.loader = rewardVideoLoader;
        this.adRequest = adRequest;
        this.rewardAd = ttNativeAd;
    }
}
