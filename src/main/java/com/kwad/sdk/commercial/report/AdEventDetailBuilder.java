/*
 * Holds a scene report's trace id, llsid, error text and error code, made by create and filled
 * with chained setters that return the same object. detailType and detailValue are assigned
 * directly.
 */
package com.kwad.sdk.commercial.report;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.model.CommercialReportBase;

/** The message of a scene report: the request's trace, session and error. */
@KsJson
public class AdEventDetailBuilder extends CommercialReportBase {
    public String traceId;
    public long llsid;
    public String error;
    public int errorCode;
    public String detailType;
    public String detailValue;

    public static AdEventDetailBuilder create() {
        return new AdEventDetailBuilder();
    }

    public AdEventDetailBuilder setTraceId(String traceId) {
        this.traceId = traceId;
        return this;
    }

    /**
     * Sets the inherited posId without going through an ad template. A later setAdTemplate call
     * with a non-null template overwrites it.
     */
    public AdEventDetailBuilder setPosId(long posId) {
        this.posId = posId;
        return this;
    }

    public AdEventDetailBuilder setLlsid(long llsid) {
        this.llsid = llsid;
        return this;
    }

    public AdEventDetailBuilder setError(String error) {
        this.error = error;
        return this;
    }

    public AdEventDetailBuilder setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }
}
