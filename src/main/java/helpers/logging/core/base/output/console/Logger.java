package helpers.logging.core.base.output.console;

import android.util.Log;

/** Static tag-and-message log calls, printed to logcat. */
public final class Logger {

    private Logger() {
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
