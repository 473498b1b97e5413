/*
 * JSON model of a reward ad's monitor record, serialized as one flat object. It holds download,
 * data-load, render and total timings, video and material details, the fraud check's type and
 * code, the interception reason, reward and task types and steps, layout-optimisation switches and
 * where the page was launched from.
 */
package com.kwad.components.ad.reward.monitor;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class RewardMonitorInfo extends BaseJsonModel {
    public int downloadType;
    public long currentDuration;
    public long dataLoadInterval;
    public int adSceneType;
    public int materialType;
    public int fraudVerifyCode;
    public String interceptReason;
    public boolean enableRewardLayoutOptimise;
    public String videoUrl;
    public long videoDuration;
    public int loadType;
    public int loadStatus;
    public int rewardType;
    public int operationType;
    public long downloadSize;
    public long posId;
    public long renderDuration;
    public boolean enableFullscreenLayoutOptimise;
    public long downloadDuration;
    public int adCount;
    public String launchFrom;
    public String subStage;
    public int taskType;
    public int pageStatus;
    public String materialRenderType;
    public long totalDuration;
    public int fraudVerifyType;
    public long dataDownloadInterval;
    public long loadDataDuration;
    public int rewardTaskType;
    public int tkRenderType;
    /**
     * callbackType is text here, unlike the numeric callbackType of the feed and interstitial
     * models.
     */
    public String callbackType;
    public int taskStep;
    public long creativeId;
}
