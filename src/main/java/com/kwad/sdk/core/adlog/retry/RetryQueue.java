/*
 * Process-wide singleton that keeps ad logs waiting to be sent again, oldest first, in a
 * CopyOnWriteArrayList. report accepts a new or returning log, applies the enabled flag, the
 * core-type filter, the retry limit and the queue size limit, and sends an AdLogReporter event at
 * each step. scheduleRetry posts a UI-thread task that calls AdLogCallbacks.retryPendingLogs.
 * nextRetry takes the oldest entry, drops it if it has expired, or otherwise counts the attempt
 * and returns it. The config is read once, when the instance is created.
 */
package com.kwad.sdk.core.adlog.retry;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.ConfigSupplier;
import com.kwad.sdk.core.adlog.AdLogExtra.AdLogExtraInfo;
import com.kwad.sdk.core.adlog.builder.AdLogInfo;
import com.kwad.sdk.core.adlog.report.AdLogReporter;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.AsyncTask;
import com.kwad.sdk.utils.CollectionUtils;
import com.kwad.sdk.utils.HandlerUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.StringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class RetryQueue {
    /**
     * Index 0 is the oldest entry. Removal and append go through synchronized methods; size and
     * empty checks elsewhere read without the lock.
     */
    private final List<PendingAdLog> pending = new CopyOnWriteArrayList<>();

    /**
     * Parsed once from ConfigService's ad-log config; the supplier supplies the AdLogCounterInfo
     * instance. If it ends up null, isDisabled makes report and scheduleRetry return at once.
     */
    private final AdLogCounterInfo config =
            JsonUtils.parseJson(ServiceProvider.get(ConfigService.class).getAdLogConfig(),
                    new ConfigSupplier<AdLogCounterInfo>() {
                        @Override
                        public final AdLogCounterInfo createInstance() {
                            return new AdLogCounterInfo();
                        }
                    });

    private boolean isDisabled() {
        return config == null || !config.enabled;
    }

    /**
     * With coreTypesOnly set, report keeps only logs that isRetryable accepts.
     */
    private boolean shouldDiscard() {
        return config != null && config.coreTypesOnly;
    }

    /**
     * Only log types 1 and 2 qualify. A null info never does, so with coreTypesOnly set it is
     * dropped.
     */
    private static boolean isRetryable(AdLogInfo info) {
        if (info == null) {
            return false;
        }
        return info.logType == 1 || info.logType == 2;
    }

    /**
     * Returns null on an empty list. The check and the removal share the lock, so two callers
     * can't both take the last entry.
     */
    @Nullable
    private synchronized PendingAdLog pollFirst() {
        if (CollectionUtils.isEmpty(pending)) {
            return null;
        }
        return pending.remove(0);
    }

    private synchronized void enqueue(PendingAdLog pendingAdLog) {
        pending.add(pendingAdLog);
    }

    /**
     * Does nothing when disabled or empty. The actual resend happens later, from the UI-thread
     * task.
     */
    public final void scheduleRetry() {
        try {
            if (isDisabled()) {
                return;
            }

            if (CollectionUtils.isEmpty(pending)) {
                return;
            }

            HandlerUtils.runOnUiThread(new AsyncTask() {
                @Override
                public final void doTask() {
                    com.kwad.sdk.core.adlog.AdLogCallbacks.retryPendingLogs();
                }
            });
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * config is read here without a null check. That holds because report never queues anything
     * while config is null, so pollFirst returns null first.
     */
    @Nullable
    public final PendingAdLog nextRetry() {
        PendingAdLog pendingAdLog = pollFirst();
        if (pendingAdLog == null) {
            return null;
        }

        AdLogReporter.reportCancel(pendingAdLog, config, pending.size());

        // Example: an entry made 10000 ms ago with expireSeconds 5 gives 10000 > 5000, so it is
        // reported, logged and dropped, and null is returned. The caller then sees the same result
        // as for an empty queue.
        long timestampDuration = System.currentTimeMillis() - pendingAdLog.timestamp;
        // 超过有效期的日志不再补报
        if (timestampDuration > config.expireSeconds * 1000L) {
            AdLogReporter.reportClickDelayed(pendingAdLog, config, pending.size(), timestampDuration);
            Log2.i(Base64DecryptKt.decrypt(new byte[]{}, 126),
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 69))
                            .append(timestampDuration)
                            .append(Base64DecryptKt.decrypt(new byte[]{}, 76)).append(pendingAdLog).toString());
            return null;
        }

        // Incremented before the entry is returned, so a later report call with this object sees
        // the attempt counted.
        pendingAdLog.retryCount++;
        AdLogReporter.reportImpressionDelayed(pendingAdLog, config, pending.size(), timestampDuration);
        Log2.i(Base64DecryptKt.decrypt(new byte[]{}, 194),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 252)).append(pendingAdLog).toString());
        return pendingAdLog;
    }

    /**
     * pendingAdLog is null for a first failure and non-null when a polled entry fails again. In
     * the second case its URL, payload, timestamp and retry count are kept, and only scene and
     * detail are replaced.
     */
    public final void report(@Nullable PendingAdLog pendingAdLog, String url, JSONObject payload,
                             AdLogInfo info, int scene, String detail) {
        try {
            if (isDisabled()) {
                return;
            }

            if (shouldDiscard() && !isRetryable(info)) {
                return;
            }

            // Only a new log gets retryFlag 1 in its extra info. The extra info's JSON is written
            // into payload under a decoded key, so the payload is changed in place and the resent
            // body carries the flag.
            if (pendingAdLog == null) {
                if (info != null) {
                    AdLogExtraInfo adLogExtraInfo =
                            info.getExtraInfo() == null ? new AdLogExtraInfo() : info.getExtraInfo();

                    adLogExtraInfo.retryFlag = 1;
                    info.setExtraInfo(adLogExtraInfo);
                    JsonUtils.putValue(payload, StringDecoder.decode(new byte[]{}, 231),
                            info.getExtraInfo().toJson().toString());
                }
                pendingAdLog = PendingAdLog.create()
                        .setUrl(url)
                        .setPayload(payload)
                        .setInfo(info)
                        .setTimestamp(System.currentTimeMillis());
            }

            pendingAdLog.setScene(scene).setDetail(detail);
            AdLogReporter.reportImpression(pendingAdLog, config, pending.size());
            // Example: with maxRetryCount 3, a new log starts at 0 and is queued. After three
            // nextRetry calls the count is 3, so the next report drops it instead of queueing it.
            if (pendingAdLog.retryCount >= config.maxRetryCount) {
                AdLogReporter.reportFailure(pendingAdLog, config, pending.size());
                Log2.i(StringDecoder.decode(new byte[]{}, 82),
                        new StringBuilder(Base64DecryptKt.decrypt(new byte[]{}, 234))
                                .append(pendingAdLog.retryCount)
                                .append(StringDecoder.decode(new byte[]{}, 199)).append(pendingAdLog).toString());
                return;
            }

            // 队列已满时丢弃最早的一条
            if (pending.size() >= config.maxQueueSize) {
                // Room is made before enqueue, so at most one entry is pushed out per call.
                // Example: with max 10 and 10 pending, the oldest goes, and the new one brings the
                // size back to 10.
                PendingAdLog first = pollFirst();
                Log2.i(StringDecoder.decode(new byte[]{}, 108),
                        new StringBuilder(StringDecoder.decode(new byte[]{}, 181)).append(pending.size())
                                .append(Base64DecryptKt.decrypt(new byte[]{}, 187))
                                .append(first).toString());
                AdLogReporter.reportError(first, config, pending.size());
            }

            enqueue(pendingAdLog);
            Log2.i(StringDecoder.decode(new byte[]{}, 220),
                    new StringBuilder(Base64DecryptKt.decrypt(new byte[]{}, 100)).append(pending.size())
                            .append(Base64DecryptKt.decrypt(new byte[]{}, 93))
                            .append(pendingAdLog).toString());
            AdLogReporter.reportClick(pendingAdLog, config, pending.size());
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Private constructor. The holder class creates the single instance the first time getInstance
     * is called, and Java class initialization makes that thread-safe.
     */
    private RetryQueue() {
    }

    private static final class RetryQueueHolder {
        private static final RetryQueue instance = new RetryQueue();

        public static RetryQueue getInstance() {
            return instance;
        }
    }

    public static RetryQueue getInstance() {
        return RetryQueueHolder.getInstance();
    }
}
