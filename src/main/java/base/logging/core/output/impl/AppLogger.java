package base.logging.core.output.impl;

import android.util.Log;

/** Log calls of the stats upload, printed to logcat. */
public final class AppLogger {

    private AppLogger() {
    }

    public static final class Logger {

        private Logger() {
        }

        public static void debug(String tag, String msg) {
            Log.d(tag, msg);
        }

        public static void error(String tag, String msg) {
            Log.e(tag, msg);
        }
    }
}
