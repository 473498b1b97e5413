package com.kwad.sdk.export.proxy;

/** Told of a download's start, progress and end; its progress answer stops the download. */
public interface AdHttpResponseListener {
    void onResponseStart();

    /** @return true to stop the download here */
    boolean onResponseProgress(long downloadedSize, long contentLength);

    void onResponseEnd();
}
