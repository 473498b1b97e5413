package app.logging.internal.core.output.printer;

import android.util.Log;

/** Static tag-and-message log calls, printed to logcat. */
public final class Logger2 {

    private Logger2() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
