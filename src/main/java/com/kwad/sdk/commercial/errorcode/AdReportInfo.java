/*
 * Holds an error-code report, made by create and filled with chained setters for event type,
 * position, code and message, each returning the same object. status, url, ats and atz have no
 * setter and are assigned directly. posId comes from the base class.
 */
package com.kwad.sdk.commercial.errorcode;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.model.CommercialReportBase;

/** The message of an error-code report. */
@KsJson
public class AdReportInfo extends CommercialReportBase {
    public int eventType;
    public String errorPosition;
    public int errorCode;
    public String errorMsg;
    public int status;
    public String url;
    public String ats;
    public String atz;

    public static AdReportInfo create() {
        return new AdReportInfo();
    }

    public AdReportInfo setEventType(int eventType) {
        this.eventType = eventType;
        return this;
    }

    public AdReportInfo setErrorPosition(String errorPosition) {
        this.errorPosition = errorPosition;
        return this;
    }

    public AdReportInfo setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public AdReportInfo setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }
}
