package app.ad.util.common.log;

import android.util.Log;

/** Static tag-and-message log calls, printed to logcat. */
public final class AppLog {

    private AppLog() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
