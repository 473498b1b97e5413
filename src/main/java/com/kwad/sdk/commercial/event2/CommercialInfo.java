/*
 * Holds a commercial event report, made by create and filled with chained setters that return the
 * same object. Unlike the reports built on CommercialReportBase, it extends BaseJsonModel directly
 * and keeps its own posId, which setAdTemplate fills. status, code, message, extra, requestType
 * and eventName have no setter and are assigned directly.
 */
package com.kwad.sdk.commercial.event2;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;

/** The message of a commercial event report: the event, its live or photo, its progress and result. */
@KsJson
public class CommercialInfo extends BaseJsonModel {
    public int status;
    public int code;
    public String message;
    public String extra;
    public int requestType;
    public String eventName;
    public int eventType;
    public int interactionType;
    public String liveId;
    public String photoId;
    public int progress;
    public int duration;
    public String ext2;
    public long posId;

    public static CommercialInfo create() {
        return new CommercialInfo();
    }

    public CommercialInfo setEventType(int eventType) {
        this.eventType = eventType;
        return this;
    }

    public CommercialInfo setInteractionType(int interactionType) {
        this.interactionType = interactionType;
        return this;
    }

    public CommercialInfo setLiveId(String liveId) {
        this.liveId = liveId;
        return this;
    }

    public CommercialInfo setPhotoId(String photoId) {
        this.photoId = photoId;
        return this;
    }

    public CommercialInfo setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    public CommercialInfo setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public CommercialInfo setExt2(String ext2) {
        this.ext2 = ext2;
        return this;
    }

    /**
     * A null template is ignored and posId keeps its value, which is 0 on a new object. Otherwise
     * the placement id is read through AdTemplateHelper.
     */
    public CommercialInfo setAdTemplate(AdTemplate adTemplate) {
        if (adTemplate != null) {
            posId = AdTemplateHelper.getPosId(adTemplate);
        }
        return this;
    }
}
