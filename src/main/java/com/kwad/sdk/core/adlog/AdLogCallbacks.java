package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.adlog.retry.PendingAdLog;
import com.kwad.sdk.core.adlog.retry.RetryQueue;
import com.kwad.sdk.core.logger.Log2;

/**
 * The ad log's resend of its queued logs: each log that is due again is written to the SDK's log, as
 * {@link AdLogReporter} writes each action (no log server is reached from here).
 */
public final class AdLogCallbacks {
    private static final String TAG = "AdLogCallbacks";

    public static void retryPendingLogs() {
        PendingAdLog pendingAdLog;
        while ((pendingAdLog = RetryQueue.getInstance().nextRetry()) != null) {
            Log2.d(TAG, pendingAdLog.url + " " + pendingAdLog.payload);
        }
    }
}
