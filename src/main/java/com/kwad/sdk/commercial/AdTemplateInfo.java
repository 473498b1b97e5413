package com.kwad.sdk.commercial;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;

/** The ad that a commercial report is about: its ad style, placement and creative. */
@KsJson
public class AdTemplateInfo extends BaseJsonModel {
    public int adStyle;
    public long posId;
    public long creativeId;

    public static AdTemplateInfo fromAdTemplate(AdTemplate adTemplate) {
        AdTemplateInfo info = new AdTemplateInfo();
        if (adTemplate != null) {
            info.adStyle = adTemplate.mAdScene != null ? adTemplate.mAdScene.getAdStyle() : 0;
            info.posId = AdTemplateHelper.getPosId(adTemplate);
            info.creativeId = AdInfoHelper.getCreativeId(AdTemplateHelper.getAdInfo(adTemplate));
        }
        return info;
    }

    public static AdTemplateInfo fromAdStyle(int adStyle) {
        AdTemplateInfo info = new AdTemplateInfo();
        info.adStyle = adStyle;
        return info;
    }

    /** The error code that a scene's result code is reported under: the code itself, as no table maps it here. */
    public static int toErrorCode(int resultCode) {
        return resultCode;
    }
}
