package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;

/** The message of a commercial report; a report about an ad carries its placement. */
public abstract class CommercialReportBase extends BaseJsonModel {
    public long posId;

    public void setAdTemplate(AdTemplate adTemplate) {
        if (adTemplate != null) {
            posId = AdTemplateHelper.getPosId(adTemplate);
        }
    }
}
