package guard.net.http.client.request.log;

import android.util.Log;

/** Logs a report request: its address and its query. */
public final class Logger2 {
    private static final String TAG = Logger2.class.getSimpleName();

    private Logger2() {
    }

    public static void Companion(String url, String query) {
        Log.d(TAG, url + ' ' + query);
    }
}
