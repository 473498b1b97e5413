/*
 * Holds a play or scene report, made by create and filled with chained setters that each return
 * the same object. Here eventType is a string, while the error-code and error-detail reports use
 * an int. methodName, isSent, isFinished, pageName and adSource have no setter and are assigned
 * directly.
 */
package com.kwad.sdk.commercial.play;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.model.CommercialReportBase;

/** The message of a play or scene report. */
@KsJson
public class CommercialReportInfo extends CommercialReportBase {
    public String eventType;
    public String reportMsg;
    public String extraMsg;
    public int errorCode;
    public String errorMsg;
    public int adNum;
    public boolean playing;
    public String methodName;
    public boolean isSent;
    public boolean isFinished;
    public String pageName;
    public String adSource;

    public static CommercialReportInfo create() {
        return new CommercialReportInfo();
    }

    public CommercialReportInfo setEventType(String eventType) {
        this.eventType = eventType;
        return this;
    }

    public CommercialReportInfo setReportMsg(String reportMsg) {
        this.reportMsg = reportMsg;
        return this;
    }

    public CommercialReportInfo setExtraMsg(String extraMsg) {
        this.extraMsg = extraMsg;
        return this;
    }

    public CommercialReportInfo setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public CommercialReportInfo setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public CommercialReportInfo setAdNum(int adNum) {
        this.adNum = adNum;
        return this;
    }

    /**
     * Sets the inherited posId directly, without an ad template. A later setAdTemplate call with a
     * non-null template overwrites it.
     */
    public CommercialReportInfo setPosId(long posId) {
        this.posId = posId;
        return this;
    }

    public CommercialReportInfo setPlaying(boolean playing) {
        this.playing = playing;
        return this;
    }
}
