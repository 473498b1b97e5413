/*
 * JSON model of a reward check's monitor record: its environment, data load interval, code,
 * creative, request status, position and check type.
 */
package com.kwad.components.ad.reward.check;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class RewardCheckMonitorInfo extends BaseJsonModel {
    public int enviType;
    public long dataLoadInterval;
    public int code;
    public long creativeId;
    public int requestStatus;
    public long posId;
    public int checkType;
}
