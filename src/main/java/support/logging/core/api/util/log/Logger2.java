package support.logging.core.api.util.log;

import android.util.Log;

/** Static log calls of the plug-in loader, printed to logcat. */
public final class Logger2 {
    private static final String TAG = Logger2.class.getSimpleName();

    private Logger2() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logThrowable(Throwable tr) {
        Log.e(TAG, Log.getStackTraceString(tr));
    }
}
