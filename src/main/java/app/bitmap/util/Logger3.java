package app.bitmap.util;

import android.util.Log;

/** Static tag-and-message log calls of the ad code, printed to logcat. */
public final class Logger3 {

    private Logger3() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
