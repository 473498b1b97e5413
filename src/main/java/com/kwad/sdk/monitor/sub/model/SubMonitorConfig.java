/*
 * Data holder whose ruleCount is stored separately from keyValueList; nothing here keeps the two
 * in step.
 */
package com.kwad.sdk.monitor.sub.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.List;

@KsJson
public class SubMonitorConfig extends BaseJsonModel {
    public int ruleCount;
    public List<KeyValueModel> keyValueList;
}
