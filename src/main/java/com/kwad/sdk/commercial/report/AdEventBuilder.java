/*
 * Holds an ad-template report naming the call and the url involved, made by create and filled with
 * chained setters that return the same object. eventType and eventTag have no setter.
 */
package com.kwad.sdk.commercial.report;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.model.CommercialReportBase;
import com.kwad.sdk.core.response.model.AdTemplate;

/** The message of an ad-template report: the field found missing and its value. */
@KsJson
public class AdEventBuilder extends CommercialReportBase {
    public String callName;
    public String url;
    public String eventType;
    public String eventTag;

    public static AdEventBuilder create() {
        return new AdEventBuilder();
    }

    public AdEventBuilder setCallName(String callName) {
        this.callName = callName;
        return this;
    }

    public AdEventBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Chainable form of the base setAdTemplate. A null template leaves posId unchanged.
     */
    public AdEventBuilder bindAdTemplate(AdTemplate adTemplate) {
        setAdTemplate(adTemplate);
        return this;
    }
}
