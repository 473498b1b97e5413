package com.kwad.components.ad.reward.popup;

import com.kwad.components.ad.reward.state2.RewardParams;

/** Takes the reward that a reward dialog's page reports. */
public interface RewardDialogCallback {
    void dispatchReward(RewardParams param);
}
