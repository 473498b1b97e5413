/*
 * appendAll appends the value to the builder, then logs its full text through Log.d.
 */
package app.crypto.text.format.util;

import android.util.Log;

/** Joins values in a builder. */
public final class TextBuilder {

    public static void appendAll(StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(value).toString());
    }
}
