/*
 * Static helpers that build text on a caller's StringBuilder. Most decode one piece from bytes and
 * seed, append it and then value, and return the builder's full content. appendAll and
 * appendAndBuild only append values, and buildWithDecoded appends just the decoded piece. Three
 * methods write the result to logcat at debug level instead of returning it. newBuilder creates a
 * builder the others can extend, and every method leaves its appended text in the builder.
 */
package app.util.text.builder;

import android.util.Log;
import com.m.codec.NativeStringDecoder;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class BuilderUtils {

    /**
     * Appends four values in order, each as its string form. For example, an empty builder with 1,
     * "-", 2 and null gives "1-2null".
     */
    public static String appendAll(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * Appends a value, then one char. For example, "id" and ':' on an empty builder give "id:".
     */
    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    /**
     * Overloaded below with a tag argument; the two differ only in that the overload logs the text
     * instead of returning it.
     */
    public static String appendDecoded(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static void appendDecoded(byte[] bytes, int seed, StringBuilder builder, Object value, String tag) {
        // Prints the joined text under tag at debug level and returns nothing; the builder still
        // keeps the text.
        Log.d(tag, builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString());
    }

    public static String appendInt(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String appendIntAndBuild(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String appendObjectAndBuild(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String appendString(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    /**
     * Same body as the logging appendDecoded overload.
     */
    public static void appendStringAndLog(byte[] bytes, int seed, StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString());
    }

    public static String appendStringPart(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String appendWithBoolean(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String buildWithBoolean(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    /**
     * The result is the earlier content plus the decoded piece. For example, a builder holding
     * "x=5" returns "x=5" followed by that piece.
     */
    public static String buildWithDecoded(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }

    public static String buildWithObject(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String buildWithString(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String buildWithSuffix(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    /**
     * Same body as decodeAppendObject and the other methods here that append value.
     */
    public static String decodeAndAppend(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String decodeAppendObject(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    /**
     * Starts a new builder with value's string form, or "null" when value is null.
     */
    public static StringBuilder newBuilder(Object value) {
        return new StringBuilder().append(value);
    }
}
