/*
 * Starts builders and joins two strings; a null first or second string shows up as the text "null"
 * rather than throwing.
 */
package com.bytedance.bdtracker;

/** Builders for log lines. */
public final class StringBuilderUtil {

    private StringBuilderUtil() {
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(String.valueOf(text));
    }

    public static StringBuilder newBuilder(String text) {
        return of(text);
    }

    public static String concat(String first, String second) {
        return of(first).append(second).toString();
    }
}
