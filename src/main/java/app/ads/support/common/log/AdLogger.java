package app.ads.support.common.log;

import android.util.Log;

/** Static tag-and-message log calls of the ad code, printed to logcat. */
public final class AdLogger {

    private AdLogger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debugWithThrowable(String tag, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
    }
}
