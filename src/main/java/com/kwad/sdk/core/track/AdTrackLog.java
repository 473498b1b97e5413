/*
 * Fields for an ad tracking log as a JSON model. Most flags are ints rather than booleans, while
 * sceneId, templateId and apiSdkVersion are strings. No method here fills or checks them.
 */
package com.kwad.sdk.core.track;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class AdTrackLog extends BaseJsonModel {
    public int rewardAdvanceSwitch;
    public String sceneId;
    public String templateId;
    public int adLiveSwitch;
    public int serverCheckSwitch;
    public int rewardSkipShowTime;
    public int adLiveComponentReady;
    public int rewardDetailCallPositionY;
    public int screenOrientation;
    public int isPlugin;
    public String apiSdkVersion;
    public int rewardDetailStatusBarHeight;
    public int preLandingPageShowType;
    public int adTkLiveSwitch;
    public int preLandingPageSwitch;
}
