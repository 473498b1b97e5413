/*
 * JSON model holding one int value and one long value of a reward.
 */
package com.kwad.components.ad.reward.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class RewardInfo extends BaseJsonModel {
    public int intValue;
    public long longValue;
}
