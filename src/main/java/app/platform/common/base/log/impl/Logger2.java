package app.platform.common.base.log.impl;

import android.util.Log;

/** Static tag-and-message log calls of the ad code, printed to logcat. */
public final class Logger2 {

    private Logger2() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
