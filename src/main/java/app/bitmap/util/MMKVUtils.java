package app.bitmap.util;

import android.util.Log;

/** Tag-and-message info lines of the bitmap and time helpers, printed to logcat. */
final class MMKVUtils {

    private MMKVUtils() {
    }

    static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
