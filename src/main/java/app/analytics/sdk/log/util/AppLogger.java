package app.analytics.sdk.log.util;

import android.util.Log;

/** Log calls of the analytics code, printed to logcat. */
public final class AppLogger {

    private AppLogger() {
    }

    public static final class AnalyticsLogger {

        private AnalyticsLogger() {
        }

        public static void error(String tag, String msg, Throwable tr) {
            Log.e(tag, msg, tr);
        }
    }
}
