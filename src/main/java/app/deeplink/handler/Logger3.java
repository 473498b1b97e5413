package app.deeplink.handler;

import android.util.Log;

/** Traces a route request in the log. */
final class Logger3 {
    private static final String TAG = Logger3.class.getSimpleName();

    private Logger3() {
    }

    static void trace(Object request) {
        Log.v(TAG, String.valueOf(request));
    }
}
