/*
 * Wraps android.util.Log with a tag filter that setTags replaces as a whole. Every print method,
 * including the longer-named aliases that forward to the short ones, checks allowed before
 * writing. The filter lives in one volatile static field that all threads share.
 */
package app.update.install;

import android.util.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Static log calls printed to logcat. Once a tag list is set, only lines under one of those tags
 * are printed.
 */
public final class Logger {
    private static volatile Set<String> tags;

    private Logger() {
    }

    public static void setTags(List<String> list) {
        // The list is copied into a new set, so later changes to the caller's list do not change
        // the filtering; null removes the filter.
        tags = list == null ? null : new HashSet<>(list);
    }

    private static boolean allowed(String tag) {
        // The field is read once into a local, so the null check and the lookup see the same set.
        // An empty set lets every tag through, like null.
        Set<String> current = tags;
        return current == null || current.isEmpty() || current.contains(tag);
    }

    public static void v(String tag, String msg) {
        if (allowed(tag)) Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (allowed(tag)) Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (allowed(tag)) Log.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        if (allowed(tag)) Log.w(tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        if (allowed(tag)) Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (allowed(tag)) Log.e(tag, msg, tr);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}
