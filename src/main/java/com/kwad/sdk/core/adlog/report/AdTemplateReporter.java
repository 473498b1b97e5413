/*
 * Reports events for one ad as an AdLogDetailInfo with a status number (1 to 5), the interaction
 * type and, for some events, open source, result code and error message. Each public method
 * catches any Throwable and passes it to ServiceProvider. All of them go through
 * sendAdReportInternal. There, isEx picks one of two categories and sample rates: 0.01 and 1.0 for
 * errors when true, 1.0E-4 and 0.01 when false. Passing a non-null PendingAdLog marks the detail
 * as a retry and copies its retry count. Show, click and show-failed use the false route; landing,
 * click-failed and page-close use the true route.
 */
package com.kwad.sdk.core.adlog.report;

import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.AdTemplateInfo;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.core.adlog.retry.PendingAdLog;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.m.codec.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class AdTemplateReporter {

    /**
     * Sends status 1 on the low-rate route. pendingAdLog is null for a first send.
     */
    public static void reportAdShow(AdTemplate adTemplate, int interactionType,
                                    @Nullable PendingAdLog pendingAdLog) {
        try {
            sendAdReport(adTemplate, pendingAdLog, AdLogDetailInfo.create().setStatus(1)
                    .setInteractionType(interactionType)
                    .setAdTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Sends status 2 on the low-rate route.
     */
    public static void reportAdClick(AdTemplate adTemplate, int interactionType,
                                     @Nullable PendingAdLog pendingAdLog) {
        try {
            sendAdReport(adTemplate, pendingAdLog, AdLogDetailInfo.create().setStatus(2)
                    .setInteractionType(interactionType)
                    .setAdTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }


    /**
     * Sends status 4 on the isEx route, with the open source, result code and error message the
     * caller supplies.
     */
    public static void reportAdLanding(AdTemplate adTemplate, int interactionType, String openSource,
                                       int resultCode, String errormsg, @Nullable PendingAdLog pendingAdLog) {
        try {
            sendAdReportInternal(adTemplate, pendingAdLog, true, AdLogDetailInfo.create()
                    .setStatus(4)
                    .setInteractionType(interactionType)
                    .setOpenSource(openSource)
                    .setResultCode(resultCode)
                    .setErrorMsg(errormsg)
                    .setAdTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Sends status 5 on the isEx route.
     */
    public static void reportAdClickFailed(AdTemplate adTemplate, int interactionType,
                                           String openSource, int resultCode, String errormsg, @Nullable PendingAdLog pendingAdLog) {
        try {
            sendAdReportInternal(adTemplate, pendingAdLog, true, AdLogDetailInfo.create()
                    .setStatus(5)
                    .setInteractionType(interactionType)
                    .setOpenSource(openSource)
                    .setResultCode(resultCode)
                    .setErrorMsg(errormsg)
                    .setAdTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }


    /**
     * Uses the same status 5 as reportAdClickFailed but goes through sendAdReport, so it gets the
     * lower rates and the other category.
     */
    public static void reportAdShowFailed(AdTemplate adTemplate, int i, String openSource,
                                          int resultCode, String errormsg, @Nullable PendingAdLog pendingAdLog) {
        try {
            sendAdReport(adTemplate, pendingAdLog, AdLogDetailInfo.create()
                    .setStatus(5)
                    .setInteractionType(i)
                    .setOpenSource(openSource)
                    .setResultCode(resultCode)
                    .setErrorMsg(errormsg)
                    .setAdTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }


    /**
     * Low-rate route, with isEx false.
     */
    private static void sendAdReport(AdTemplate adTemplate, @Nullable PendingAdLog pendingAdLog,
                                     AdLogDetailInfo adLogDetailInfo) {
        sendAdReportInternal(adTemplate, pendingAdLog, false, adLogDetailInfo);
    }

    /**
     * Sends status 3 on the isEx route.
     */
    public static void reportAdPageClose(AdTemplate adTemplate, int i, String openSource,
                                         int resultCode, String errormsg, @Nullable PendingAdLog pendingAdLog) {
        try {
            sendAdReportInternal(adTemplate, pendingAdLog, true, AdLogDetailInfo.create()
                    .setStatus(3)
                    .setInteractionType(i)
                    .setOpenSource(openSource)
                    .setResultCode(resultCode)
                    .setErrorMsg(errormsg)
                    .setAdTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Changes the passed AdLogDetailInfo before sending it. Apart from the category, only the two
     * sample rates depend on isEx; the ad info, tag and message are the same on both routes.
     */
    private static void sendAdReportInternal(AdTemplate adTemplate, @Nullable PendingAdLog pendingAdLog,
                                             boolean isEx,
                                             AdLogDetailInfo adLogDetailInfo) {
        // 补报的日志带上重试次数
        if (pendingAdLog != null) {
            // The retry marker is always 1; the count comes from the PendingAdLog as it stands
            // now. RetryQueue.nextRetry has already incremented it when it hands the entry back.
            adLogDetailInfo
                    .setRetry(1).setRetryCount(pendingAdLog.retryCount);
        }
        CommercialLogger.report(CommercialEventBuilder.create()
                .setCategory(isEx ? StringDecoder.decode(new byte[]{}, 247)
                        : Base64DecryptKt.decrypt(new byte[]{}, 122))
                .setSampleRate(isEx ? 0.01d : 1.0E-4d)
                .setErrorSampleRate(isEx ? 1.0d : 0.01d)
                .setAdInfo(AdTemplateInfo.from(adTemplate))
                .setTag(StringDecoder.decode(new byte[]{}, 211),
                        Base64DecryptKt.decrypt(new byte[]{}, 188))
                .setMsg(adLogDetailInfo)
        );
    }


}
