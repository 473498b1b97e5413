/*
 * Task limits as a JSON model; values are stored as given, without checks.
 */
package com.kwad.sdk.core.threads;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class ThreadTaskConfig extends BaseJsonModel {
    public int taskCount;
    public long interval;
    public int taskLimit;
}
