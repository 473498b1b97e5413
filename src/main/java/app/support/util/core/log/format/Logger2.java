package app.support.util.core.log.format;

import android.util.Log;

/** Turns a throwable into the stack-trace text that goes into a log line. */
public final class Logger2 {

    private Logger2() {
    }

    public static String stackTraceOf(Throwable tr) {
        return Log.getStackTraceString(tr);
    }
}
