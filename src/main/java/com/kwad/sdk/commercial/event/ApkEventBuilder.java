/*
 * Holds an app download or install report, made by create and filled with chained setters that
 * each return the same object. The placement id comes from the ad template through the base class.
 */
package com.kwad.sdk.commercial.event;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.model.CommercialReportBase;
import com.kwad.sdk.core.response.model.AdTemplate;

/** The message of an app download and install report. */
@KsJson
public class ApkEventBuilder extends CommercialReportBase {
    public int status;
    public int installFrom;
    public int openStoreType;
    public long duration;
    public int errorCode;
    public String errorMsg;

    public static ApkEventBuilder create() {
        return new ApkEventBuilder();
    }

    public ApkEventBuilder setStatus(int status) {
        this.status = status;
        return this;
    }

    public ApkEventBuilder setInstallFrom(int installFrom) {
        this.installFrom = installFrom;
        return this;
    }

    public ApkEventBuilder setOpenStoreType(int openStoreType) {
        this.openStoreType = openStoreType;
        return this;
    }

    public ApkEventBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ApkEventBuilder setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public ApkEventBuilder setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    /**
     * Chainable form of the base setAdTemplate. A null template leaves posId as it was, which is 0
     * on a new object.
     */
    public ApkEventBuilder bindAdTemplate(AdTemplate adTemplate) {
        setAdTemplate(adTemplate);
        return this;
    }
}
