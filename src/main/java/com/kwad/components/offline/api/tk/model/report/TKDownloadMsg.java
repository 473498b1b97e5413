/*
 * Each setter stores its value and returns the same object, so a report is built in one chained
 * expression, such as new TKDownloadMsg().setDownloadState(s).setSoLoadTime(t). Fields never set
 * stay at Java's default of 0.
 */
package com.kwad.components.offline.api.tk.model.report;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** The measures of a TK library's download and load. */
@KsJson
public final class TKDownloadMsg extends BaseJsonModel {
    public int downloadState;
    public long offlineLoadTime;
    public long soLoadTime;
    public long initSdkTimeConsuming;
    public int threadPoolCoreSize;
    public int offlineSource;
    public int soSource;

    /**
     * Returns this rather than void so calls can chain. Setters may run in any order, and a second
     * call of the same setter overwrites the first value.
     */
    public TKDownloadMsg setDownloadState(int downloadState) {
        this.downloadState = downloadState;
        return this;
    }

    public TKDownloadMsg setOfflineLoadTime(long offlineLoadTime) {
        this.offlineLoadTime = offlineLoadTime;
        return this;
    }

    public TKDownloadMsg setSoLoadTime(long soLoadTime) {
        this.soLoadTime = soLoadTime;
        return this;
    }

    public TKDownloadMsg setInitSdkTimeConsuming(long initSdkTimeConsuming) {
        this.initSdkTimeConsuming = initSdkTimeConsuming;
        return this;
    }

    public TKDownloadMsg setThreadPoolCoreSize(int threadPoolCoreSize) {
        this.threadPoolCoreSize = threadPoolCoreSize;
        return this;
    }

    public TKDownloadMsg setOfflineSource(int offlineSource) {
        this.offlineSource = offlineSource;
        return this;
    }

    public TKDownloadMsg setSoSource(int soSource) {
        this.soSource = soSource;
        return this;
    }
}
