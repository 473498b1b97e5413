package app.core.reflect;

import android.util.Log;

/**
 * Log of the reflection helpers: a format and its arguments, as {@link String#format}; a
 * throwable argument is written as its stack trace.
 */
public final class Logger {
    public static final Logger instance = new Logger();
    private static final String TAG = Logger.class.getSimpleName();

    private Logger() {
    }

    public void debug(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public void warn(String format, Object... args) {
        Log.w(TAG, format(format, args));
    }

    private static String format(String format, Object... args) {
        if (args == null || args.length == 0) {
            return format;
        }
        Object[] values = args.clone();
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof Throwable) {
                values[i] = Log.getStackTraceString((Throwable) values[i]);
            }
        }
        return String.format(format, values);
    }
}
