package com.kwad.sdk.core.adlog.report;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** One ad log report: its action, status, time, retries and error. */
@KsJson
public class AdLogInfo extends BaseJsonModel {
    public int actionType;
    public int subActionType;
    public int status;
    public int reportType;
    public long timestamp;
    public int retryCount;
    public boolean realtime;
    public int errorCode;
    public String errorMsg;
}
