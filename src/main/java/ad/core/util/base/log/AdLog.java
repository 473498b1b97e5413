package ad.core.util.base.log;

import android.util.Log;

/** Static tag-and-message log calls of the ad code, printed to logcat. */
public final class AdLog {

    private AdLog() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug2(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
