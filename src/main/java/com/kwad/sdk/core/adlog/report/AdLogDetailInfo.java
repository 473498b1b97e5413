package com.kwad.sdk.core.adlog.report;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** A reported ad log's outcome: its status, retries and error. */
@KsJson
public class AdLogDetailInfo extends BaseJsonModel {
    public int status;
    public int retryCount;
    public int maxRetryCount;
    public int errorCode;
    public String errorMsg;
}
