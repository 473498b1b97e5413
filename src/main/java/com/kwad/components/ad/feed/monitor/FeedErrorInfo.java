package com.kwad.components.ad.feed.monitor;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** A feed ad's error: its material, width, feed type and error type. */
@KsJson
public class FeedErrorInfo extends BaseJsonModel {
    public long materialType;
    public long width;
    public long feedType;
    public long errorType;
}
