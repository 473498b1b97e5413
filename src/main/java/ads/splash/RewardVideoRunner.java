/*
 * Wraps a reward video ad in a Runnable that, when run, shows the ad on the activity the ad
 * manager last recorded.
 */
package ads.splash;

import app.ads.core.AdManager;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardVideoRunner implements Runnable {
    public final TTRewardVideoAd rewardVideoAd;

    public RewardVideoRunner(TTRewardVideoAd rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
    }

    @Override
    public void run() {
        // The activity is looked up when run executes, not when the runner is constructed.
        rewardVideoAd.showRewardVideoAd(AdManager.getInstance().getLastActivity());
    }
}
