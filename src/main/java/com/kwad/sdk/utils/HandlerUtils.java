package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.Closeable;

/** Runs work on the main (UI) thread. */
public final class HandlerUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs the task now when on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    /** Posts the task to the main thread after the delay, under the token (may be null). */
    public static void postDelayed(Runnable task, Object token, long delayMillis) {
        MAIN.postAtTime(task, token, android.os.SystemClock.uptimeMillis() + delayMillis);
    }

    public static void removeCallbacks(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    public static void postOnUiThread(Runnable task) {
        MAIN.post(task);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
            // nothing to do
        }
    }

    public static String throwableToString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }
}
