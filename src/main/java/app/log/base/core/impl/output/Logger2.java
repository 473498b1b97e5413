package app.log.base.core.impl.output;

import android.util.Log;

/** Static tag-and-message log calls, printed to logcat. */
public final class Logger2 {

    private Logger2() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
