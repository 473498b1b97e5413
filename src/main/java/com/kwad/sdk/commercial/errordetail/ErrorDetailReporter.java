/*
 * Builds sampled error-detail reports for an ad and passes them to CommercialLogger. Each public
 * method fills a CommercialReport with an event type, a position and a caller-supplied type. It
 * then sends the report through submitReport, either directly at high priority or through submit
 * at low priority. submitReport attaches the AdTemplate and wraps the report in a
 * CommercialEventBuilder whose category and tags come from decoder calls. The two error methods
 * use high priority and reportDetailType1, 2, 4 and 5 use low priority; every public method
 * catches Throwable and forwards it to ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.errordetail;

import com.kwad.sdk.commercial.AdTemplateInfo;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.model.CommercialReportBase;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class ErrorDetailReporter {

    /**
     * High-priority report with event type 6 in which the caller supplies the error code, unlike
     * reportErrorDetailWithCode below, which fixes it.
     */
    public static void reportErrorDetail(AdTemplate adTemplate, int type, String position, int code, String msg) {
        try {
            CommercialReport report = CommercialReport.create()
                    .setEventType(6)
                    .setPosition(position)
                    .setType(type)
                    .setErrorCode(code)
                    .setErrorMsg(msg);
            submitReport(adTemplate, true, report);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * The error code is not a parameter here: this always sends code 100009 under event type 3, at
     * the 0.1 sample rate.
     */
    public static void reportErrorDetailWithCode(AdTemplate adTemplate, int type, String position, String msg) {
        try {
            CommercialReport report = CommercialReport.create()
                    .setEventType(3)
                    .setPosition(position)
                    .setType(type)
                    .setErrorCode(100009)
                    .setErrorMsg(msg);
            submitReport(adTemplate, true, report);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Low-priority route used by the reportDetailType methods; passing isHighPriority as false
     * gives a 0.01 sample rate.
     */
    private static void submit(AdTemplate adTemplate, CommercialReportBase baseInfo) {
        submitReport(adTemplate, false, baseInfo);
    }

    /**
     * Sets adTemplate on baseInfo before building, so the message and the event's ad info describe
     * the same template. It does not catch exceptions and relies on each public caller's try
     * block.
     */
    private static void submitReport(AdTemplate adTemplate, boolean isHighPriority, CommercialReportBase baseInfo) {
        baseInfo.setAdTemplate(adTemplate);
        // Sample rate 10% when isHighPriority, otherwise 1%
        CommercialLogger.report(CommercialEventBuilder.create()
                .setCategory(Base64DecryptKt.decryptBase64(new byte[]{}, 213))
                .setSampleRate(isHighPriority ? 0.1 : 0.01)
                .setAdInfo(AdTemplateInfo.fromAdTemplate(adTemplate))
                .setTags(Base64DecryptKt.decryptBase64(new byte[]{}, 91),
                        NativeStringDecoder.decodeString(new byte[]{}, 82))
                .setMessage(baseInfo));
    }

    /**
     * reportDetailType1, 2, 4 and 5 differ only in the event type they set. No low-priority method
     * sets event type 3; that value appears only in reportErrorDetailWithCode.
     */
    public static void reportDetailType1(AdTemplate adTemplate, int type, String position) {
        try {
            CommercialReport adReportInfo = CommercialReport.create()
                    .setEventType(1)
                    .setPosition(position)
                    .setType(type);
            submit(adTemplate, adReportInfo);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportDetailType2(AdTemplate adTemplate, int type, String position) {
        try {
            CommercialReport adReportInfo = CommercialReport.create()
                    .setEventType(2)
                    .setPosition(position)
                    .setType(type);
            submit(adTemplate, adReportInfo);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportDetailType4(AdTemplate adTemplate, int type, String position) {
        try {
            CommercialReport adReportInfo = CommercialReport.create()
                    .setEventType(4)
                    .setPosition(position)
                    .setType(type);
            submit(adTemplate, adReportInfo);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportDetailType5(AdTemplate adTemplate, int type, String position) {
        try {
            CommercialReport adReportInfo = CommercialReport.create()
                    .setEventType(5)
                    .setPosition(position)
                    .setType(type);
            submit(adTemplate, adReportInfo);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

}
