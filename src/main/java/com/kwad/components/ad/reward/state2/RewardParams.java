package com.kwad.components.ad.reward.state2;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** The reward state that the page reports. */
@KsJson
public class RewardParams extends BaseJsonModel {
    public int status;
    public int rewardType;
    public int rewardCount;
}
