package com.kwad.sdk.service.api;

import java.io.File;

/** The SDK's file cache: files fetched by URL. */
public interface FileCacheService {
    File getCachedFile(String url);

    void downloadFile(boolean force, String url, String key, String tag);
}
