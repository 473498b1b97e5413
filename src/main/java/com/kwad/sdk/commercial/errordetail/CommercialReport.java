/*
 * Holds an error-detail report, made by create and filled with chained setters that return the
 * same object. Only event type, position, type, error code and errorMsg have setters; status,
 * resultCode, url, errorMessage and extra are assigned directly. errorMsg and errorMessage are
 * separate fields, so setErrorMsg leaves errorMessage as it was.
 */
package com.kwad.sdk.commercial.errordetail;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.model.CommercialReportBase;

/** The message of an error-detail report. */
@KsJson
public class CommercialReport extends CommercialReportBase {
    public int eventType;
    public String position;
    public int type;
    public int errorCode;
    public String errorMsg;
    public int status;
    public int resultCode;
    public String url;
    public String errorMessage;
    public String extra;

    public static CommercialReport create() {
        return new CommercialReport();
    }

    public CommercialReport setEventType(int eventType) {
        this.eventType = eventType;
        return this;
    }

    public CommercialReport setPosition(String position) {
        this.position = position;
        return this;
    }

    public CommercialReport setType(int type) {
        this.type = type;
        return this;
    }

    public CommercialReport setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public CommercialReport setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }
}
