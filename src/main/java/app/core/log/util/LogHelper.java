package app.core.log.util;

import android.util.Log;

/** Joins values in a builder. */
public final class LogHelper {

    public static void appendAndLog(StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(value).toString());
    }
}
