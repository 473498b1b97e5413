/*
 * Static helpers that grow one caller-owned StringBuilder across calls. newBuilder starts it from
 * a value, the byte-and-seed methods append the string NativeStringDecoder.decodeString returns,
 * and the finish methods close it with a value and a char. Each method that takes a builder
 * changes it in place and returns its full text so far, not only the new part. The byte-and-seed
 * methods come in two bodies, with and without a trailing value, and otherwise differ only in
 * name.
 */
package app.text;

import com.m.codec.NativeStringDecoder;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class BuilderUtils {

    /**
     * For example, a builder holding "id=" and value 5 yields "id=", then the decoded piece, then
     * "5". A null value appends "null".
     */
    public static String appendDecoded(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String appendKeyed(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String appendLabeled(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    /**
     * Despite the name, value may be any object and is appended through String.valueOf with no
     * number formatting.
     */
    public static String appendLong(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    /**
     * Takes the value before the builder, unlike the other value methods, and adds no decoded
     * piece.
     */
    public static String appendRequest(Object value, StringBuilder builder) {
        return builder.append(value).toString();
    }

    public static String build(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }

    public static String buildKeyed(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String buildLabeled(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    /**
     * Appends value and then the single char end. For example, a builder holding "n=" with 3 and
     * ')' gives "n=3)".
     */
    public static String finish(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    /**
     * The argument types pick this overload: bytes, seed and builder add only the decoded piece.
     */
    public static String finish(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }

    public static String finishDecoded(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }

    public static String finishWithChar(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String joinDecoded(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String labeledMessage(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    /**
     * A null value starts the builder with "null". The other methods then extend the builder.
     */
    public static StringBuilder newBuilder(Object value) {
        return new StringBuilder().append(value);
    }

    public static String prefixedMessage(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }
}
