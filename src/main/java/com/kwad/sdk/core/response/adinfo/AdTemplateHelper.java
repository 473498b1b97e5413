package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Reads an ad template: the ad it carries. */
public final class AdTemplateHelper {
    /** The template's first ad; an empty ad where it carries none. */
    public static AdInfo getAdInfo(AdTemplate adTemplate) {
        if (adTemplate == null || adTemplate.adInfoList.isEmpty()) {
            return new AdInfo();
        }
        return adTemplate.adInfoList.get(0);
    }

    public static long getPosId(AdTemplate adTemplate) {
        return adTemplate.posId;
    }

    /** The template's id: its ad's creative. */
    public static long getTemplateId(AdTemplate adTemplate) {
        return getAdInfo(adTemplate).adBaseInfo.creativeId;
    }

    public static int getEcpm(AdTemplate adTemplate) {
        return getAdInfo(adTemplate).adBaseInfo.ecpm;
    }
}
