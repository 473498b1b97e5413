/*
 * Most methods forward to the Logger2 singleton's println with a fixed Android priority (DEBUG,
 * VERBOSE, INFO, WARN or ERROR), a tag, a message and an optional throwable, so callers never hold
 * a logger instance. Several methods pass identical arguments and differ only in name. A few do
 * more: debug2 and debugObject may first emit the current stack trace, logIntPair and logFirstArg
 * build the message themselves, and logList hands a tag list to the logger's allowTags.
 */
package app.bitmap.util;

import android.util.Log;

import androidx.annotation.NonNull;

import app.crypto.strings.Base64DecryptKt;
import app.log.printer.Logger2;
import com.m.codec.StringDecoder;

import java.util.List;

// ======== Static logging helpers ========
public final class AppLog2 {
    private AppLog2() {}

    public static void debug(String tag, String message) {
        Logger2.getInstance().println(Log.DEBUG, tag, message, null);
    }

    /**
     * Passes exactly the same arguments as debug and debugPlain, so the three are interchangeable.
     */
    public static void log(String tag, String message) {
        Logger2.getInstance().println(Log.DEBUG, tag, message, null);
    }

    public static void debugPlain(String tag, String message) {
        Logger2.getInstance().println(Log.DEBUG, tag, message, null);
    }

    /**
     * Same call as debugException and debugError: DEBUG priority with the throwable attached.
     */
    public static void debugWithThrowable(String tag, String message, Throwable throwable) {
        Logger2.getInstance().println(Log.DEBUG, tag, message, throwable);
    }

    public static void verboseWithThrowable(String tag, String message, Throwable throwable) {
        Logger2.getInstance().println(Log.VERBOSE, tag, message, throwable);
    }

    public static void verbose(String tag, String message) {
        Logger2.getInstance().println(Log.VERBOSE, tag, message, null);
    }

    // For one special tag the current stack trace is logged before the message
    public static void debug2(@NonNull String tag, String message) {
        // The trace comes from a Throwable created here, so it shows the caller's path into this
        // method; it is logged as a separate DEBUG line before the message itself.
        if (tag.equals(StringDecoder.decodeString(new byte[]{}, 161))) {
            Logger2.getInstance().println(Log.DEBUG, tag, Log.getStackTraceString(new Throwable()), null);
        }
        Logger2.getInstance().println(Log.DEBUG, tag, message, null);
    }

    public static void info(String tag, String message) {
        Logger2.getInstance().println(Log.INFO, tag, message, null);
    }

    public static void warn(String tag, String message) {
        Logger2.getInstance().println(Log.WARN, tag, message, null);
    }

    public static void error(String tag, String message) {
        Logger2.getInstance().println(Log.ERROR, tag, message, null);
    }

    public static void logList(List<String> tags) {
        // Only hands the list to Logger2.allowTags; nothing is printed by this call.
        Logger2.getInstance().allowTags(tags);
    }

    public static void logIntPair(String tag, int[] pair) {
        // Null arrays and arrays shorter than two are dropped silently; from a longer array only
        // the first two elements are logged, e.g. {3, 7, 9} logs 3 and 7 around a decoded
        // separator.
        if (pair != null) {
            if (pair.length >= 2) {
                Logger2.getInstance().println(Log.DEBUG, tag, StringDecoder.decodeString(new byte[]{}, 233) + pair[0] + Base64DecryptKt.decryptBase64(new byte[]{}, 42) + pair[1], null);
            }
        }
    }

    public static void warnThrowable(String tag, Throwable throwable) {
        // An empty message leaves the throwable as the only content of the entry.
        Logger2.getInstance().println(Log.WARN, tag, "", throwable);
    }

    public static void logFirstArg(String tag, Object... args) {
        StringBuilder sb = new StringBuilder();
        // args[0] is read without a length check, so a call with no varargs throws
        // ArrayIndexOutOfBoundsException; a non-String first argument leaves the builder empty and
        // an empty DEBUG line is still printed, and later arguments are never used.
        Object first = args[0];
        if (first instanceof String) {
            sb.append(first + Base64DecryptKt.decryptBase64(new byte[]{}, 67));
        }
        Logger2.getInstance().println(Log.DEBUG, tag, sb.toString(), null);
    }

    public static void debugException(String tag, String message, Throwable throwable) {
        Logger2.getInstance().println(Log.DEBUG, tag, message, throwable);
    }

    public static void warnException(String tag, String message, Throwable throwable) {
        Logger2.getInstance().println(Log.WARN, tag, message, throwable);
    }

    public static void debugError(String tag, String message, Throwable throwable) {
        Logger2.getInstance().println(Log.DEBUG, tag, message, throwable);
    }

    public static void debugObject(String tag, Object obj) {
        // obj must be non-null, since getClass is called on it.
        String name = obj.getClass().getName();
        // When the runtime class name matches, the trace goes straight to android.util.Log.d under
        // its own tag, bypassing Logger2, before the usual DEBUG line with obj.toString().
        if (Base64DecryptKt.decryptBase64(new byte[]{}, 100).equals(name)) {
            String stack = Log.getStackTraceString(new Throwable());
            android.util.Log.d(Base64DecryptKt.decryptBase64(new byte[]{}, 253), stack);
        }
        Logger2.getInstance().println(Log.DEBUG, tag, obj.toString(), null);
    }
}
