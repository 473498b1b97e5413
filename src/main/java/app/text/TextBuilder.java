/*
 * Static helpers that append the string NativeStringDecoder.decodeString returns for bytes and
 * seed to a caller's builder, then, in the value variants, the value after it. Each returns the
 * builder's whole text. toBuilder starts such a builder, and the builder keeps every piece added
 * to it.
 */
package app.text;

import com.m.codec.NativeStringDecoder;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class TextBuilder {

    public static String appendDecoded(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String appendDecodedText(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String appendFlag(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String decodeAndAppend(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    /**
     * Adds only the decoded piece. The builder's earlier text stays at the front of the result.
     */
    public static String decodeBuilder(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }

    public static String decodeFlag(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String decodeWithBuilder(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    /**
     * A null value starts the builder with "null", since StringBuilder.append(Object) goes through
     * String.valueOf.
     */
    public static StringBuilder toBuilder(Object value) {
        return new StringBuilder().append(value);
    }
}
