package app.net.http.core.base.log;

import android.util.Log;

/** Log calls of the network client: a default tag, or a logger for a given tag. */
public final class Logger2 {
    private static final String TAG = Logger2.class.getSimpleName();

    private Logger2() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static TaggedLogger tag(String tag) {
        return new TaggedLogger(tag);
    }

    public static final class TaggedLogger {
        private final String tag;

        TaggedLogger(String tag) {
            this.tag = tag;
        }

        public void info(String msg) {
            Log.i(tag, msg);
        }

        public void warn(String msg) {
            Log.w(tag, msg);
        }
    }
}
