package runtime.support.logging.format.builder;

import android.util.Log;

/** Finishes a log line with a flag's value and prints it under the given tag. */
public final class LogHelper {

    private LogHelper() {
    }

    public static void appendAndLog(StringBuilder builder, boolean value, String tag) {
        Log.d(tag, builder.append(value).toString());
    }
}
