/*
 * Reports events about a file linked to an ad: its URL, local path, size and percent. Detail
 * events carry status 1, click events status 2, and error events status 4 with code 100006. All
 * three go through the private three-argument reportEvent, which binds the ad template onto the
 * message and wraps it in a CommercialEventBuilder under one fixed category. Essential errors are
 * sampled at 0.1 and the other events at 0.01. Each public method catches any throwable and passes
 * it to ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.extra;

import com.kwad.sdk.commercial.AdTemplateInfo;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.model.CommercialReportBase;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.m.codec.zXgq;

import oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o;

public final class ExtraEventReporter {

    /**
     * Non-essential path, so the event is sampled at 0.01.
     */
    private static void reportEvent(AdTemplate adTemplate, CommercialReportBase reportBase) {
        reportEvent(adTemplate, false, reportBase);
    }

    /**
     * Delegates to reportExtraError with an empty first string and a fixed error message. The
     * event is therefore sent as status 4 with code 100006, sampled at 0.1.
     */
    public static void reportExtraEvent(AdTemplate adTemplate,
                                  String fileUrl, int fileSize, int percent) {
        try {
            reportExtraError(adTemplate, "", fileUrl, fileSize, percent, zXgq.oooO0O0o(new byte[]{}, 139));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportExtraDetail(AdTemplate adTemplate, String fileUrl, String filePath, int fileSize, int percent) {
        try {
            reportEvent(adTemplate, ExtraEventBuilder
                    .create()
                    .setStatus(1)
                    .setFileUrl(fileUrl)
                    .setFilePath(filePath)
                    .setFileSize(fileSize)
                    .setPercent(percent)
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportExtraError(AdTemplate adTemplate, String fileUrl, String filePath, int fileSize, int percent, String errorMsg) {
        try {
            reportEvent(adTemplate, true, ExtraEventBuilder
                    .create()
                    .setStatus(4)
                    .setFileUrl(fileUrl)
                    .setFilePath(filePath)
                    .setFileSize(fileSize)
                    .setPercent(percent)
                    .setErrorCode(100006)
                    .setErrorMsg(errorMsg)
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * setAdTemplate changes the passed message before it is wrapped, so the message carries the
     * template alongside the ad info derived from it. There is no try here; the public callers
     * supply the catch.
     */
    private static void reportEvent(AdTemplate adTemplate, boolean essential, CommercialReportBase reportBase) {
        reportBase.setAdTemplate(adTemplate);
        CommercialLogger.report(CommercialEventBuilder
                .create()
                .setCategory(oooO0O0o.oooO0O0o(new byte[]{}, 131))
                .setSampleRate(essential ? 0.1 : 0.01)
                .setAdInfo(AdTemplateInfo.fromAdTemplate(adTemplate))
                .putParam(oooO0O0o.oooO0O0o(new byte[]{}, 46), oooO0O0o.oooO0O0o(new byte[]{}, 112))
                .setMessage(reportBase)
        );
    }

    /**
     * Status 2, with the same file fields as reportExtraDetail; non-essential, sampled at 0.01.
     */
    public static void reportExtraClick(AdTemplate adTemplate, String fileUrl, String filePath, int fileSize, int percent) {
        try {
            reportEvent(adTemplate, ExtraEventBuilder
                    .create()
                    .setStatus(2)
                    .setFileUrl(fileUrl)
                    .setFilePath(filePath)
                    .setFileSize(fileSize)
                    .setPercent(percent)
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
