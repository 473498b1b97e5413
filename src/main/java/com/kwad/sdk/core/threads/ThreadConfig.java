/*
 * Thread settings as a JSON model with no logic of its own. Nothing here checks the values, so
 * zero or negative counts and times pass through as given.
 */
package com.kwad.sdk.core.threads;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class ThreadConfig extends BaseJsonModel {
    public String name;
    public int priority;
    public long interval;
    public int threadCount;
    public int maxPoolSize;
    public long delay;
    public int corePoolSize;
    public long timeout;
    public int retryCount;
    public long keepAliveTime;
    public int queueSize;
}
