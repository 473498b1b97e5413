/*
 * JSON model of a reward page's web view event: its duration, event, scene, URL, source, status,
 * page type and time type.
 */
package com.kwad.components.ad.reward.monitor;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class RewardWebViewInfo extends BaseJsonModel {
    public long durationMs;
    public String event;
    public String sceneId;
    public String url;
    public String source;
    public int status;
    public String pageType;
    public int timeType;
}
