/*
 * Debug-only logging helpers: instance methods write to the Android log under their tag only when
 * AppInfo reports a debuggable build. The static log goes through a shared default logger, and
 * toast posts through ThreadUtils. AppInfo.init must run first, otherwise debuggable stays false
 * and nothing is logged.
 */
package app.util;

import android.util.Log;

import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public class Logger2 {
    public static Marker sink = new NullMarker();
    public static final Logger2 defaultLogger = new Logger2(NativeStringDecoder.decodeString(new byte[]{}, 40));
    public final String tag;

    static {
        Base64DecryptKt.decrypt(new byte[]{}, 191);
        NativeStringDecoder.decodeString(new byte[]{}, 6);
    }

    public interface Marker {
    }

    public static void log(String format, Object... args) {
        defaultLogger.debug(format, args);
    }

    /**
     * Unlike the log methods, the toast is shown whether or not the build is debuggable.
     */
    public static void toast(String format, Object... args) {
        ThreadUtils.runOnUiThread(new ToastRunnable(format, args));
    }

    public Logger2(String tag) {
        this.tag = tag;
    }

    public void debug(String format, Object... args) {
        if (isDebuggable()) {
            Log.d(this.tag, format(format, args));
        }
    }

    public void error(String format, Object... args) {
        if (isDebuggable()) {
            Log.e(this.tag, format(format, args));
        }
    }

    public void warn(String format, Object... args) {
        if (isDebuggable()) {
            Log.w(this.tag, format(format, args));
        }
    }

    public static boolean isDebuggable() {
        return AppInfo.debuggable;
    }

    // Throwable arguments are replaced by their stack traces before formatting
    public static String format(String format, Object... args) {
        // A null varargs array returns the format unchanged, skipping String.format, so any %
        // sequences stay as written.
        if (args == null) {
            return format;
        }
        // The caller's args array is changed in place.
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Throwable) {
                args[i] = Log.getStackTraceString((Throwable) args[i]);
            }
        }
        return String.format(format, args);
    }

    public static class NullMarker implements Marker {
        private NullMarker() {
        }
    }
}
