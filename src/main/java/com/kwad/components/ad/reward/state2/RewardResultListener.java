/*
 * Callback that receives a reward's result as RewardParams.
 */
package com.kwad.components.ad.reward.state2;

public interface RewardResultListener {
    void onRewardResult(RewardParams params);
}
