/*
 * Static helpers append to a builder the caller supplies and return its full text, so pieces are
 * chained by reusing one builder started by newBuilder.
 */
package helpers.text.builder.util;

import com.m.codec.NativeStringDecoder;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class TextBuilder {

    /**
     * A null argument appends the text null, as StringBuilder.append(Object) does.
     */
    public static String appendAll(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * The decoded piece goes in before the value, after whatever the builder already holds.
     */
    public static String appendDecoded(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    /**
     * These are the same steps as appendDecoded.
     */
    public static String appendDecodedAndBuild(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    /**
     * No separator is added: a builder holding "x", given "a" and 1, returns "xa1".
     */
    public static String joinPath(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }

    public static StringBuilder newBuilder(Object value) {
        return new StringBuilder().append(value);
    }
}
