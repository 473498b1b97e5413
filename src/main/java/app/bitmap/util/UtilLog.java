package app.bitmap.util;

import android.util.Log;

/** Tag-and-message info lines of the bitmap and time helpers, printed to logcat. */
final class UtilLog {

    private UtilLog() {
    }

    static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
