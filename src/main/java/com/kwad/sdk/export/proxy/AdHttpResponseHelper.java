package com.kwad.sdk.export.proxy;

/** Tells a download's listener, where there is one. */
public final class AdHttpResponseHelper {
    public static void notifyResponseStart(AdHttpResponseListener listener) {
        if (listener != null) {
            listener.onResponseStart();
        }
    }

    /** @return whether the listener asks to stop */
    public static boolean notifyResponseProgress(AdHttpResponseListener listener, long downloadedSize, long contentLength) {
        return listener != null && listener.onResponseProgress(downloadedSize, contentLength);
    }

    public static void notifyResponseEnd(AdHttpResponseListener listener) {
        if (listener != null) {
            listener.onResponseEnd();
        }
    }
}
