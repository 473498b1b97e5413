/*
 * Data holder for monitor settings: interval, ratio, flags and maxCount, four string lists, and
 * itemList of CrashMonitorItem, which declares no fields.
 */
package com.kwad.sdk.crash.online.monitor.config;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.List;

@KsJson
public class CrashMonitorInfo extends BaseJsonModel {
    public int interval;
    public double ratio;
    public List<String> ignoreList;
    public List<String> filterList;
    public List<CrashMonitorItem> itemList;
    public List<String> monitorList;
    public int flags;
    public List<String> tagList;
    public int maxCount;
}
