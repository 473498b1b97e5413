/*
 * Builder helpers, some of which decode a piece through NativeStringDecoder; all but builderOf and
 * concat work on a caller-owned builder and return its full text.
 */
package app.crypto.text.util;

import com.m.codec.NativeStringDecoder;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class BuilderUtils {

    /**
     * This overload does no decoding: it appends value then end, so "k", 3 and ';' give "k3;".
     */
    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendAndBuild(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }

    public static String appendDecoded(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }

    public static String appendToString(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }

    public static StringBuilder builderOf(Object value) {
        return new StringBuilder().append(value);
    }

    /**
     * Uses a new builder, so no caller state changes; concat(null, 1) returns "null1".
     */
    public static String concat(Object first, Object second) {
        return new StringBuilder().append(first).append(second).toString();
    }
}
