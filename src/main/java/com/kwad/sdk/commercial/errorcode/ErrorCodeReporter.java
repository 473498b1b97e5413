/*
 * Builds sampled error-code reports for an ad and hands them to CommercialLogger. Each public
 * method fills an AdReportInfo with an event type and error position, then sends it either through
 * submit or straight to submitReport. submitReport attaches the AdTemplate and wraps the report in
 * a CommercialEventBuilder with category, tags and ad info. The two routes differ only in their
 * sample rate. Every public method catches Throwable and forwards it to
 * ServiceProvider.reportSdkCaughtException, so reporting never throws into the caller.
 */
package com.kwad.sdk.commercial.errorcode;

import com.kwad.sdk.commercial.AdTemplateInfo;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.model.CommercialReportBase;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class ErrorCodeReporter {

    /**
     * Low-priority route: fixes isHighPriority to false, so the event is built with a 0.01 sample
     * rate.
     */
    private static void submit(AdTemplate adTemplate, CommercialReportBase baseInfo) {
        submitReport(adTemplate, false, baseInfo);
    }

    /**
     * Sets adTemplate on baseInfo before building, so the message carries the same template whose
     * AdTemplateInfo becomes the event's ad info; baseInfo is changed in place. Nothing here
     * catches exceptions, so each caller relies on its own try block.
     */
    private static void submitReport(AdTemplate adTemplate, boolean isHighPriority, CommercialReportBase baseInfo) {
        baseInfo.setAdTemplate(adTemplate);
        // Sample rate 10% when isHighPriority, otherwise 1%
        CommercialLogger.report(CommercialEventBuilder.create()
                .setCategory(Base64DecryptKt.decryptBase64(new byte[]{}, 253))
                .setSampleRate(isHighPriority ? 0.1 : 0.01)
                .setAdInfo(AdTemplateInfo.fromAdTemplate(adTemplate))
                .setTags(NativeStringDecoder.decodeString(new byte[]{}, 223),
                        NativeStringDecoder.decodeString(new byte[]{}, 58))
                .setMessage(baseInfo));
    }

    /**
     * The only high-priority entry here: it sends event type 6 with the fixed error code 100007
     * and the caller's message, sampled at 0.1 instead of 0.01.
     */
    public static void reportErrorWithMessage(AdTemplate adTemplate, String errorPosition, String errorMsg) {
        try {
            AdReportInfo adReportInfo = AdReportInfo.create()
                    .setEventType(6)
                    .setErrorPosition(errorPosition)
                    .setErrorCode(100007)
                    .setErrorMsg(errorMsg);
            submitReport(adTemplate, true, adReportInfo);
        } catch (Throwable e) {
            // A failure while building or submitting goes to the SDK's caught-exception reporter
            // instead of reaching the caller.
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * The five reportEventType methods differ only in the event type they set, 1 through 5. None
     * of them carries an error code or message, and all go through the 0.01 route.
     */
    public static void reportEventType1(AdTemplate adTemplate, String errorPosition) {
        try {
            AdReportInfo adReportInfo = AdReportInfo.create()
                    .setEventType(1)
                    .setErrorPosition(errorPosition);
            submit(adTemplate, adReportInfo);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportEventType2(AdTemplate adTemplate, String errorPosition) {
        try {
            AdReportInfo adReportInfo = AdReportInfo.create()
                    .setEventType(2)
                    .setErrorPosition(errorPosition);
            submit(adTemplate, adReportInfo);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportEventType3(AdTemplate adTemplate, String errorPosition) {
        try {
            AdReportInfo adReportInfo = AdReportInfo.create()
                    .setEventType(3)
                    .setErrorPosition(errorPosition);
            submit(adTemplate, adReportInfo);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportEventType4(AdTemplate adTemplate, String errorPosition) {
        try {
            AdReportInfo adReportInfo = AdReportInfo.create()
                    .setEventType(4)
                    .setErrorPosition(errorPosition);
            submit(adTemplate, adReportInfo);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportEventType5(AdTemplate adTemplate, String errorPosition) {
        try {
            AdReportInfo adReportInfo = AdReportInfo.create()
                    .setEventType(5)
                    .setErrorPosition(errorPosition);
            submit(adTemplate, adReportInfo);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
