package app.manager.bitmap.util.log;

import android.util.Log;

/** Static tag-and-message log calls of the ad code, printed to logcat. */
public final class Logger3 {

    private Logger3() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
