// Stands in for com.bytedance.sdk.openadsdk.api.AdLogger of the Pangle ad SDK (closed, not served):
// the SDK's log, written to the Android log.
package com.bytedance.sdk.openadsdk.api;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
