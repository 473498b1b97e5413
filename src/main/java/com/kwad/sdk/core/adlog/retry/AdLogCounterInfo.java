package com.kwad.sdk.core.adlog.retry;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** The ad log counter's settings: on or off, its counts, interval, batch size and queue. */
@KsJson
public class AdLogCounterInfo extends BaseJsonModel {
    public boolean enabled;
    public int maxCount;
    public long interval;
    public int batchSize;
    public boolean realtime;
    public int maxQueueSize;
    public boolean coreTypesOnly;
    public long expireSeconds;
    public int maxRetryCount;
}
