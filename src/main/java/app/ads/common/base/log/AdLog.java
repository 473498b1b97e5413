package app.ads.common.base.log;

import android.util.Log;

/** Static tag-and-message log calls of the ad code, printed to logcat. */
public final class AdLog {

    private AdLog() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
