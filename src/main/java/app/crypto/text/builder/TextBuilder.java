/*
 * Largest set of builder helpers: most decode a piece through NativeStringDecoder, append it and
 * maybe a value to the caller's StringBuilder, and return the builder's whole text. The builder is
 * state shared with the caller, so a chain of calls builds one growing message; for example,
 * startBuilder("A") then append with value 1 gives "A" + decoded piece + "1". appendAndLog and
 * appendPair send that text to Log.d instead of returning it.
 */
package app.crypto.text.builder;

import android.util.Log;
import com.m.codec.NativeStringDecoder;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class TextBuilder {

    /**
     * appendLabel, appendLine, appendMember, appendMessage, appendMethod, buildMessage,
     * buildTagMessage, composeMessage, composeUnknownCodeMessage, formatMessage and joinDecoded
     * all repeat this body.
     */
    public static String append(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    /**
     * Logs the full builder text under tag and returns nothing.
     */
    public static void appendAndLog(byte[] bytes, int seed, StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString());
    }

    public static String appendLabel(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String appendLine(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String appendMember(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String appendMessage(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String appendMethod(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    /**
     * Appends one decoded piece and one value, then logs the whole builder under tag.
     */
    public static void appendPair(byte[] bytes, int seed, StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString());
    }

    /**
     * Appends only the decoded piece with no value; finishMessage and finishReport do the same.
     */
    public static String build(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }

    public static String buildMessage(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String buildTagMessage(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String composeMessage(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    /**
     * No code lookup happens here; the value is appended as given.
     */
    public static String composeUnknownCodeMessage(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    /**
     * No decoding; first and second go in back to back, with nothing between them.
     */
    public static String concat(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }

    public static String finishMessage(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }

    public static String finishReport(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }

    public static String formatMessage(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String joinDecoded(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    /**
     * A null value starts the builder with the text "null", as StringBuilder.append(Object) writes
     * it.
     */
    public static StringBuilder startBuilder(Object value) {
        return new StringBuilder().append(value);
    }
}
