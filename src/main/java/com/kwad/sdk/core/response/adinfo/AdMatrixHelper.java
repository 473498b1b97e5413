package com.kwad.sdk.core.response.adinfo;

import android.text.TextUtils;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Reads an ad's template data (AdMatrixInfo). */
public final class AdMatrixHelper {
    public static AdMatrixInfo.MerchantLiveReservationInfo getMerchantLiveReservationInfo(AdTemplate adTemplate) {
        return AdTemplateHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2.merchantLiveReservationInfo;
    }

    /** The URL of the template that the live video card names; "" where the ad has none. */
    public static String getLiveAdUrl(AdInfo adInfo) {
        String templateId = adInfo.adMatrixInfo.adDataV2.videoLiveTKInfo.templateId;
        for (AdMatrixInfo.MatrixTemplate template : adInfo.adMatrixInfo.styles.templateList) {
            if (!TextUtils.isEmpty(templateId) && templateId.equals(template.templateId)) {
                return template.templateUrl;
            }
        }
        return "";
    }
}
