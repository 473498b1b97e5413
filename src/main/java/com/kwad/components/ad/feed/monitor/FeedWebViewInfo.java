package com.kwad.components.ad.feed.monitor;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** A feed ad web view's load event: its url, scene, duration and time type. */
@KsJson
public class FeedWebViewInfo extends BaseJsonModel {
    public String event;
    public String url;
    public String sceneId;
    public long durationMs;
    public int timeType;
}
