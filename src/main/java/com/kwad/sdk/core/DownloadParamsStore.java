/*
 * A single process-wide store that maps a string key to an app's download params and a download id
 * to its ad. Every method is synchronized on the one instance, so calls from different threads are
 * serialized.
 */
package com.kwad.sdk.core;

import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.HashMap;
import java.util.Map;

/** The download params of the apps downloaded, by file path or package name, and their ads by download id. */
public final class DownloadParamsStore {
    private static final DownloadParamsStore INSTANCE = new DownloadParamsStore();
    private final Map<String, DownloadParams> params = new HashMap<>();
    private final Map<String, AdTemplate> adTemplates = new HashMap<>();

    public static DownloadParamsStore getInstance() {
        return INSTANCE;
    }

    /**
     * A later put under the same key replaces the earlier params; remove on an absent key does
     * nothing.
     */
    public synchronized void putParams(String key, DownloadParams downloadParams) {
        params.put(key, downloadParams);
    }

    public synchronized DownloadParams getParams(String key) {
        return params.get(key);
    }

    public synchronized void removeParams(String key) {
        params.remove(key);
    }

    public synchronized AdTemplate getAdTemplate(String downloadId) {
        return adTemplates.get(downloadId);
    }
}
