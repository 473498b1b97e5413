package app.base.text.format;

import android.util.Log;

/** Joins values in a builder. */
public final class TextBuilder {

    public static void appendValue(StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(value).toString());
    }
}
