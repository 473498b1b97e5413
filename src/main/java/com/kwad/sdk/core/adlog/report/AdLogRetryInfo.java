/*
 * The message of an ad log retry report, built by chaining calls. create returns an empty
 * instance, and each setter assigns one field and returns that same instance, so the calls can be
 * strung together.
 */
package com.kwad.sdk.core.adlog.report;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.model.CommercialReportBase;

/** The message of an ad log retry report: its status, the log, its retries and the queue. */
@KsJson
public class AdLogRetryInfo extends CommercialReportBase {
    public int status;
    public int queueSize;
    public long duration;
    public int logType;
    public int retryCount;
    public int scene;
    public String detail;
    public int maxQueueSize;
    public boolean coreTypesOnly;

    /**
     * Same as the constructor: fields start at Java's defaults (0, false and null) until they are
     * set.
     */
    public static AdLogRetryInfo create() {
        return new AdLogRetryInfo();
    }

    /**
     * Each setter changes this instance in place, so reusing one instance across reports carries
     * earlier values along.
     */
    public AdLogRetryInfo setStatus(int status) {
        this.status = status;
        return this;
    }

    public AdLogRetryInfo setQueueSize(int queueSize) {
        this.queueSize = queueSize;
        return this;
    }

    public AdLogRetryInfo setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public AdLogRetryInfo setLogType(int logType) {
        this.logType = logType;
        return this;
    }

    public AdLogRetryInfo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public AdLogRetryInfo setScene(int scene) {
        this.scene = scene;
        return this;
    }

    public AdLogRetryInfo setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    public AdLogRetryInfo setMaxQueueSize(int maxQueueSize) {
        this.maxQueueSize = maxQueueSize;
        return this;
    }

    public AdLogRetryInfo setCoreTypesOnly(boolean coreTypesOnly) {
        this.coreTypesOnly = coreTypesOnly;
        return this;
    }
}
