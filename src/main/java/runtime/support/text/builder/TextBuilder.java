/*
 * Appends one value to a builder that the caller passes in. The two log methods then write the
 * builder's whole contents at debug level under the tag. build instead returns those contents with
 * two characters added.
 */
package runtime.support.text.builder;

import android.util.Log;

/** Joins values in a builder. */
public final class TextBuilder {

    public static void appendBoolean(StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(value).toString());
    }

    public static void appendInt(StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(value).toString());
    }

    public static String build(StringBuilder builder, Object value, char first, char second) {
        return builder.append(value).append(first).append(second).toString();
    }
}
