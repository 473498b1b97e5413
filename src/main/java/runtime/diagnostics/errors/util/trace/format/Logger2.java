package runtime.diagnostics.errors.util.trace.format;

import android.util.Log;

/** Turns a throwable into the stack-trace text that goes into a log line. */
public final class Logger2 {

    private Logger2() {
    }

    public static String getStackTraceString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }
}
