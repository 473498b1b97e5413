/*
 * Data holder wrapping a single monitorConfig reference and nothing else.
 */
package com.kwad.sdk.crash.online.monitor.config;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class CrashReport extends BaseJsonModel {
    public MonitorConfig monitorConfig;
}
