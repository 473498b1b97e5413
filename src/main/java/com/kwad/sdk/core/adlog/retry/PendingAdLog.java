/*
 * Mutable record of one ad log waiting to be sent again: URL, JSON payload, AdLogInfo, scene,
 * detail, creation time and retry count. Fluent setters return this so RetryQueue can build an
 * entry in one chain. retryCount has no setter; RetryQueue changes the field directly. toString
 * gives a short summary of log type, retry count, scene and detail.
 */
package com.kwad.sdk.core.adlog.retry;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.adlog.builder.AdLogInfo;

import com.m.codec.StringDecoder;

import app.util.text.builder.BuilderUtils;

import org.json.JSONObject;

/**
 * 待上报的广告日志
 */
public final class PendingAdLog {
    public String url;
    public JSONObject payload;
    /**
     * May be null. toString and RetryQueue.isRetryable both check for that.
     */
    public AdLogInfo info;
    public int scene;
    public String detail;
    /**
     * Set once from System.currentTimeMillis when the entry is first created. nextRetry measures
     * age from it to decide expiry.
     */
    public long timestamp;
    /**
     * Starts at 0. nextRetry adds one per attempt, and report compares it with maxRetryCount.
     */
    public int retryCount;

    public static PendingAdLog create() {
        return new PendingAdLog();
    }

    public final PendingAdLog setUrl(String url) {
        this.url = url;
        return this;
    }

    public final PendingAdLog setPayload(JSONObject payload) {
        this.payload = payload;
        return this;
    }

    public final PendingAdLog setInfo(AdLogInfo info) {
        this.info = info;
        return this;
    }

    public final PendingAdLog setScene(int scene) {
        this.scene = scene;
        return this;
    }

    public final PendingAdLog setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    public final PendingAdLog setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    @NonNull
    @Override
    public final String toString() {
        // If info is null, the text null appears in place of the type. detail is appended through
        // BuilderUtils together with the closing brace.
        return BuilderUtils.appendAndBuild(new StringBuilder(StringDecoder.decode(new byte[]{}, 72))
                .append(info == null ? null : info.logType)
                .append(StringDecoder.decode(new byte[]{}, 86))
                .append(retryCount)
                .append(StringDecoder.decode(new byte[]{}, 38)).append(scene)
                .append(StringDecoder.decode(new byte[]{}, 126)), detail, '}');
    }
}
