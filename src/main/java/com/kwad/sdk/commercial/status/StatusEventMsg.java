/*
 * Holds a status report's appKey, liveId, iId and message, made by create and filled with chained
 * setters that return the same object. It extends BaseJsonModel directly and keeps its own posId
 * instead of inheriting one.
 */
package com.kwad.sdk.commercial.status;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;

/** The message of a status report: the platform key, the live, its inner id and the message. */
@KsJson
public class StatusEventMsg extends BaseJsonModel {
    public String appKey;
    public String liveId;
    public String iId;
    public String message;
    public long posId;

    public static StatusEventMsg create() {
        return new StatusEventMsg();
    }

    public StatusEventMsg setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public StatusEventMsg setLiveId(String liveId) {
        this.liveId = liveId;
        return this;
    }

    public StatusEventMsg setIId(String iId) {
        this.iId = iId;
        return this;
    }

    public StatusEventMsg setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * A null template is ignored, so posId stays as it was, which is 0 on a new object. Otherwise
     * AdTemplateHelper supplies the placement id.
     */
    public StatusEventMsg setAdTemplate(AdTemplate adTemplate) {
        if (adTemplate != null) {
            posId = AdTemplateHelper.getPosId(adTemplate);
        }
        return this;
    }
}
