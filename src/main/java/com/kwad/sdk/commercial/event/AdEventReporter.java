/*
 * Sends ad lifecycle events to CommercialLogger: show, watch duration, each APK download and
 * install step, app store openings and errors. Each public method builds an ApkEventBuilder
 * message with a numeric status code and binds the ad template to it. It then passes the message
 * to reportEvent, which wraps it in a CommercialEventBuilder with a category, a sample rate and ad
 * info taken from the same template. Error paths pass essential true, which picks a different
 * category and a sample rate of 1.0 instead of 0.1. Only throwables raised inside reportEvent are
 * caught and forwarded to ServiceProvider.reportSdkCaughtException; the message builder calls run
 * before that try block.
 */
package com.kwad.sdk.commercial.event;

import com.kwad.sdk.commercial.AdTemplateInfo;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.model.CommercialReportBase;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.m.codec.zXgq;

import oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o;

public final class AdEventReporter {

    /**
     * Shortcut for the common non-essential case: forwards with essential false, so the event goes
     * out under the non-essential category at a 0.1 sample rate.
     */
    private static void reportEvent(AdTemplate adTemplate, CommercialReportBase reportBase) {
        reportEvent(adTemplate, false, reportBase);
    }

    /**
     * essential selects both the category and the sample rate, 1.0 when true and 0.1 when false;
     * the extra param pair is the same in both cases.
     */
    private static void reportEvent(AdTemplate adTemplate, boolean essential, CommercialReportBase reportBase) {
        try {
            CommercialLogger.report(CommercialEventBuilder
                            .create()
                            .setCategory(essential ? zXgq.oooO0O0o(new byte[]{}, 81) : oooO0O0o.oooO0O0o(new byte[]{}, 74))
                            .setSampleRate(essential ? 1.0 : 0.1)
                            .setAdInfo(AdTemplateInfo.fromAdTemplate(adTemplate))
                            .putParam(oooO0O0o.oooO0O0o(new byte[]{}, 165), zXgq.oooO0O0o(new byte[]{}, 66))
                            .setMessage(reportBase)
            );
        } catch (Throwable throwable) {
            // Reporting failures stop here and go to the SDK's caught-exception channel, so a
            // logging error does not propagate to the caller.
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Status 3, non-essential. The ad template is bound on the message and is also used for the ad
     * info.
     */
    public static void reportApkDownloadStart(AdTemplate adTemplate) {
        reportEvent(adTemplate, ApkEventBuilder
                .create()
                .setStatus(3)
                .bindAdTemplate(adTemplate)
        );
    }

    public static void reportApkDownloadFinish(AdTemplate adTemplate) {
        reportEvent(adTemplate, ApkEventBuilder
                .create()
                .setStatus(4)
                .bindAdTemplate(adTemplate)
        );
    }

    public static void reportApkInstallStart(AdTemplate adTemplate) {
        reportEvent(adTemplate, ApkEventBuilder
                .create()
                .setStatus(5)
                .bindAdTemplate(adTemplate)
        );
    }

    /**
     * Reported as an error rather than a plain status: it reuses reportError with code 100002 and
     * an empty message, so it is sent as essential with status 6 at a 1.0 sample rate.
     */
    public static void reportAppOpenFail(AdTemplate adTemplate) {
        reportError(adTemplate, 100002, "");
    }

    /**
     * Status 7. installFrom is 1 when adTemplate.mInstallApkFormUser is set and 2 otherwise; that
     * field is read directly, so adTemplate must be non-null here.
     */
    public static void reportApkInstallComplete(AdTemplate adTemplate) {
        reportEvent(adTemplate, ApkEventBuilder
                .create()
                .setStatus(7)
                .setInstallFrom(adTemplate.mInstallApkFormUser ? 1 : 2)
                .bindAdTemplate(adTemplate)
        );
    }

    /**
     * Example of the open store type: mInstallApkFromSDK false and mClickOpenAppStore true gives
     * 2; both false gives 0; mInstallApkFromSDK true gives 1 whatever the other flag is.
     */
    public static void reportApkOpenStore(AdTemplate adTemplate) {
        reportEvent(adTemplate, ApkEventBuilder
                .create()
                .setStatus(8)
                .setInstallFrom(adTemplate.mInstallApkFormUser ? 1 : 2)
                // 1: installed from the SDK, 2: app store was opened by a click, 0: neither
                .setOpenStoreType(adTemplate.mInstallApkFromSDK
                        ? 1
                        : adTemplate.mClickOpenAppStore
                        ? 2
                        : 0)
                .bindAdTemplate(adTemplate)
        );
    }

    /**
     * Status 10, with the same openStoreType rule as reportApkOpenStore but no installFrom field.
     */
    public static void reportAppStoreOpen(AdTemplate adTemplate) {
        reportEvent(adTemplate, ApkEventBuilder
                .create()
                .setStatus(10)
                .setOpenStoreType(adTemplate.mInstallApkFromSDK
                        ? 1
                        : adTemplate.mClickOpenAppStore
                        ? 2
                        : 0)
                .bindAdTemplate(adTemplate)
        );
    }

    /**
     * Essential path: status 6, carrying the caller's errorCode and errorMsg, sampled at 1.0 under
     * the essential category.
     */
    public static void reportError(AdTemplate adTemplate, int errorCode, String errorMsg) {
        reportEvent(adTemplate, true,
                ApkEventBuilder
                        .create()
                        .setStatus(6)
                        .bindAdTemplate(adTemplate)
                        .setErrorCode(errorCode)
                        .setErrorMsg(errorMsg)
        );
    }

    /**
     * Essential install-failure event with status 9, installFrom set as in
     * reportApkInstallComplete, and the caller's errorMsg.
     */
    public static void reportInstallError(AdTemplate adTemplate, int errorCode,
                                          String errorMsg) {
        reportEvent(adTemplate, true,
                ApkEventBuilder
                        .create()
                        .setStatus(9)
                        .setInstallFrom(adTemplate.mInstallApkFormUser ? 1 : 2)
                        .bindAdTemplate(adTemplate)
                        .setErrorCode(100003)
                        .setErrorMsg(errorMsg)
        );
    }

    /**
     * Status 2 with the duration passed through unchanged; non-essential, so sampled at 0.1.
     */
    public static void reportDuration(AdTemplate adTemplate, long duration) {
        reportEvent(adTemplate, ApkEventBuilder
                .create()
                .setStatus(2)
                .setDuration(duration)
                .bindAdTemplate(adTemplate)
        );
    }

    /**
     * Status 1, the lowest status code sent by this class; non-essential.
     */
    public static void reportAdShow(AdTemplate adTemplate) {
        reportEvent(adTemplate, ApkEventBuilder
                .create()
                .setStatus(1)
                .bindAdTemplate(adTemplate)
        );
    }
}
