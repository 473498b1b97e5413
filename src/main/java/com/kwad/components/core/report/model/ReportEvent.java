/*
 * JSON model of a named event with start and end times, a timeout and extra data.
 */
package com.kwad.components.core.report.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class ReportEvent extends BaseJsonModel {
    public long endTime;
    public String eventName;
    public String extraData;
    public long timeout;
    public long startTime;
}
