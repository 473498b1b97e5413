package com.kwad.sdk.core.adlog.retry;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** The ad log counter's settings: on or off, its counts, interval and batch size. */
@KsJson
public class AdLogCounterInfo extends BaseJsonModel {
    public boolean enabled;
    public int maxCount;
    public long interval;
    public int batchSize;
    public boolean realtime;
}
