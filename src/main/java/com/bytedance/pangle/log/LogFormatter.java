package com.bytedance.pangle.log;

import android.util.Log;

/** Values of the plug-in framework's event reports, as text: a throwable as its stack trace, none as "". */
public final class LogFormatter {
    public static String wrap(Object value) {
        if (value == null) {
            return "";
        }
        return value instanceof Throwable ? Log.getStackTraceString((Throwable) value) : String.valueOf(value);
    }

    public static String wrapLong(long value) {
        return String.valueOf(value);
    }
}
