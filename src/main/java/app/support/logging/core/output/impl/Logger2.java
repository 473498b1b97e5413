/*
 * Passes each tag and message straight to android.util.Log. error, warn and print map to the
 * error, warning and info levels, and the Throwable overloads also log its stack trace.
 */
package app.support.logging.core.output.impl;

import android.util.Log;

/** Static tag-and-message log calls, printed to logcat. */
public final class Logger2 {

    private Logger2() {
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void print(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }
}
