package com.kwad.components.core.offline.report;

import com.kwad.sdk.core.logger.Log2;

/** Tracks an offline component's plug-in update: its start, end (with the time it took) and failure; logged. */
public final class CompoTracker {
    private static final String TAG = "CompoTracker";

    public static void trackUpdateStart(String posId, long duration, String scene) {
        Log2.d(TAG, "updateStart " + posId + " " + duration + " " + scene);
    }

    public static void trackUpdateFinished(String posId, long duration, long elapsed, String scene) {
        Log2.d(TAG, "updateFinished " + posId + " " + duration + " " + elapsed + " " + scene);
    }

    public static void trackUpdateFailed(String posId, long duration, int code, String scene, String message) {
        Log2.d(TAG, "updateFailed " + posId + " " + duration + " " + code + " " + scene + " " + message);
    }
}
