package core.common.util.logging.output.console;

import android.util.Log;

/** Static tag-and-message log calls, printed to logcat. */
public final class Logger2 {

    private Logger2() {
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
