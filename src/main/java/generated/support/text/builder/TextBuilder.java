/*
 * Each method appends the value to the caller's builder, then logs the builder's whole accumulated
 * text at debug level under the tag.
 */
package generated.support.text.builder;

import android.util.Log;

/** Joins values in a builder. */
public final class TextBuilder {

    public static void appendBooleanAndLog(StringBuilder builder, Object value, String tag) {
        // The builder keeps the appended value, so a later call on it logs that value again.
        Log.d(tag, builder.append(value).toString());
    }

    public static void appendIntAndLog(StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(value).toString());
    }

    public static void appendStringAndLog(StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(value).toString());
    }
}
