package longBuffer.log.core.util;

import android.util.Log;

/** Static tag-and-message log calls, printed to logcat. */
public final class Logger2 {

    private Logger2() {
    }

    public static void print(String tag, String msg) {
        Log.i(tag, msg);
    }
}
