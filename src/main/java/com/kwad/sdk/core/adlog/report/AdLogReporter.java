/*
 * Wraps each retry-queue event as an AdLogRetryInfo carrying its own status number and the current
 * queue size, and sends it to CommercialLogger. Every public method catches any Throwable and
 * passes it to ServiceProvider.reportSdkCaughtException, so callers never see an exception. All
 * paths meet in sendReportInternal, which copies fields from the PendingAdLog and the
 * AdLogCounterInfo config onto the event. The sendReport route passes 0.1 as the sample rate;
 * reportFailure, reportClickDelayed and reportError pass 1.0. RetryQueue is the caller here and
 * passes its config and its pending-list size.
 */
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.commercial.AdTemplateInfo;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.core.adlog.retry.AdLogCounterInfo;
import com.kwad.sdk.core.adlog.retry.PendingAdLog;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.m.codec.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class AdLogReporter {

    /**
     * Sends status 1 at the 0.1 rate. RetryQueue.report calls it for each log that passes the
     * enabled and core-type checks, before the retry-limit check.
     */
    public static void reportImpression(PendingAdLog pendingAdLog, AdLogCounterInfo config,
                                        int queueSize) {
        try {
            sendReport(pendingAdLog, config, AdLogRetryInfo.create().setStatus(1).setQueueSize(queueSize));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Sends status 2. RetryQueue.report calls it after enqueue, so queueSize already counts the
     * new entry.
     */
    public static void reportClick(PendingAdLog pendingAdLog, AdLogCounterInfo config, int queueSize) {
        try {
            sendReport(pendingAdLog, config, AdLogRetryInfo.create().setStatus(2).setQueueSize(queueSize));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }


    /**
     * Sends status 4. RetryQueue.nextRetry calls it for each entry it polls, before the expiry
     * check, so expired entries get it too.
     */
    public static void reportCancel(PendingAdLog pendingAdLog, AdLogCounterInfo config, int queueSize) {
        try {
            sendReport(pendingAdLog, config, AdLogRetryInfo.create().setStatus(4).setQueueSize(queueSize));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Sends status 3 at the 1.0 rate. RetryQueue.report calls it when retryCount has reached
     * maxRetryCount and the log is not queued again.
     */
    public static void reportFailure(
            final PendingAdLog pendingAdLog, AdLogCounterInfo config, int queueSize) {
        try {
            sendReportInternal(pendingAdLog, config, true,
                    AdLogRetryInfo.create().setStatus(3).setQueueSize(queueSize));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Sends status 6 at the 1.0 rate. Duration is the entry's age in milliseconds, and it is sent
     * when nextRetry drops an entry as expired.
     */
    public static void reportClickDelayed(
            final PendingAdLog pendingAdLog, AdLogCounterInfo pendingAdLogInfo, int cacheSize,
            long timestampDuration) {
        try {
            sendReportInternal(pendingAdLog, pendingAdLogInfo, true,
                    AdLogRetryInfo.create().setStatus(6).setQueueSize(cacheSize).setDuration(timestampDuration));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Sends status 5 at the 0.1 rate. Duration carries the age of an entry that nextRetry returns
     * for another attempt.
     */
    public static void reportImpressionDelayed(
            final PendingAdLog pendingAdLog, AdLogCounterInfo pendingAdLogInfo, int cacheSize,
            long timestampDuration) {
        try {
            sendReport(pendingAdLog, pendingAdLogInfo,
                    AdLogRetryInfo.create().setStatus(5).setQueueSize(cacheSize).setDuration(timestampDuration));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Sends status 7 at the 1.0 rate, for the oldest entry pushed out when the queue is full.
     */
    public static void reportError(final PendingAdLog pendingAdLog, AdLogCounterInfo pendingAdLogInfo,
                                   int cacheSize) {
        try {
            sendReportInternal(pendingAdLog, pendingAdLogInfo, true,
                    AdLogRetryInfo.create().setStatus(7).setQueueSize(cacheSize));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Fills the caller's AdLogRetryInfo in place before sending it. pendingAdLog.info must be
     * non-null, or reading adTemplate throws; the public wrappers catch that. isEx picks the rate:
     * true gives 1.0, false gives 0.1.
     */
    private static void sendReportInternal(
            final PendingAdLog pendingAdLog, AdLogCounterInfo pendingAdLogInfo, final boolean isEx,
            AdLogRetryInfo adLogInfo) {
        com.kwad.sdk.core.adlog.builder.AdLogInfo adLogInfoSrc = pendingAdLog.info;
        final AdTemplate adTemplate = adLogInfoSrc.adTemplate;
        adLogInfo
                .setLogType(adLogInfoSrc.logType)
                .setRetryCount(pendingAdLog.retryCount)
                .setScene(pendingAdLog.scene)
                .setDetail(pendingAdLog.detail)
                .setMaxQueueSize(pendingAdLogInfo.maxQueueSize)
                .setCoreTypesOnly(pendingAdLogInfo.coreTypesOnly)
                .setAdTemplate(adTemplate);

        CommercialLogger.report(CommercialEventBuilder.create()
                .setCategory(StringDecoder.decode(new byte[]{}, 201))
                .setSampleRate(isEx ? 1.0D : 0.1D)
                .setAdInfo(AdTemplateInfo.fromAdTemplate(adTemplate))
                .setTags(StringDecoder.decode(new byte[]{}, 239),
                        Base64DecryptKt.decrypt(new byte[]{}, 226))
                .setMessage(adLogInfo)
        );
    }

    /**
     * Sampled route, with isEx false.
     */
    private static void sendReport(
            final PendingAdLog pendingAdLog, AdLogCounterInfo pendingAdLogInfo,
            AdLogRetryInfo adLogInfo) {
        sendReportInternal(pendingAdLog, pendingAdLogInfo, false, adLogInfo);
    }

}
