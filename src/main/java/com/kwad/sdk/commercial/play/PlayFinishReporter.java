/*
 * Reports show and click events for one ad, kept apart from PlayEventReporter by their own
 * category and param pair. Both public methods build a CommercialReportInfo with a fixed event
 * type and go through reportEvent, which binds the ad template and sends the event at a 0.001
 * sample rate. Failures are caught in each public method and sent to
 * ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.play;

import com.kwad.sdk.commercial.AdTemplateInfo;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.model.CommercialReportBase;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.m.codec.zXgq;

import oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o;

public final class PlayFinishReporter {

    /**
     * Same shape as PlayEventReporter.reportEvent, differing only in the category and param
     * values. There is no try here, so callers must catch.
     */
    private static void reportEvent(AdTemplate adTemplate, CommercialReportBase reportBase) {
        reportBase.setAdTemplate(adTemplate);
        CommercialLogger.report(CommercialEventBuilder
                        .create()
                        .setCategory(zXgq.oooO0O0o(new byte[]{}, 65))
                        .setSampleRate(0.001)
                        .setAdInfo(AdTemplateInfo.fromAdTemplate(adTemplate))
                        .putParam(oooO0O0o.oooO0O0o(new byte[]{}, 181), zXgq.oooO0O0o(new byte[]{}, 183))
                        .setMessage(reportBase)
        );
    }

    public static void reportPlayFinishShow(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialReportInfo.create().setEventType(oooO0O0o.oooO0O0o(new byte[]{}, 139)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPlayFinishClick(AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, CommercialReportInfo.create().setEventType(oooO0O0o.oooO0O0o(new byte[]{}, 248)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
