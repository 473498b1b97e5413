/*
 * Each method except builderOf decodes one piece from bytes and seed, appends it to the caller's
 * builder and returns the builder's whole content as a string. The builder keeps the appended
 * text, so later calls extend the same content.
 */
package app.util.format.builder;

import com.m.codec.NativeStringDecoder;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class TextBuilder {

    public static String appendAndBuild(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }

    /**
     * The decoded piece comes first, then value's string form; appendTagged does exactly the same.
     */
    public static String appendPrefixed(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String appendTagged(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String appendTailAndBuild(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }

    public static String build(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }

    /**
     * Starts the builder that the methods above extend.
     */
    public static StringBuilder builderOf(Object value) {
        return new StringBuilder().append(value);
    }
}
