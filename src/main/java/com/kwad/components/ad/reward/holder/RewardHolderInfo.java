/*
 * JSON model of a reward holder, holding its id and its type.
 */
package com.kwad.components.ad.reward.holder;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class RewardHolderInfo extends BaseJsonModel {
    public long holderId;
    public int holderType;
}
