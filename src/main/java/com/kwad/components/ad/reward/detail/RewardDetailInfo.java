/*
 * JSON model of a reward detail, holding its id and its type.
 */
package com.kwad.components.ad.reward.detail;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class RewardDetailInfo extends BaseJsonModel {
    public long detailId;
    public int detailType;
}
