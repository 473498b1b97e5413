package com.kwad.components.ad.reward.state2;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** The reward state that the page reports: its status, the reward's type and count. */
@KsJson
public class RewardParams extends BaseJsonModel {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_VERIFIED = 1;

    public int status;
    public int rewardType;
    public int rewardCount;

    public RewardParams() {
    }

    public RewardParams(int rewardType) {
        this.rewardType = rewardType;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
