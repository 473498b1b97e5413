/*
 * Builds a message piece by piece in one StringBuilder. newBuilder starts a builder with the
 * value. The byte-and-seed methods append the decoded text from NativeStringDecoder and then the
 * value. buildWithRequest appends the value alone. Each appender returns the full text so far
 * while the builder keeps growing.
 */
package app.lib.text.builder;

import com.m.codec.NativeStringDecoder;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class TextBuilder {

    public static String appendKeyedInt(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String appendTaggedInt(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String buildWithInt(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    /**
     * This is the only appender that adds no decoded text: a builder holding "id=" with value 7
     * returns "id=7".
     */
    public static String buildWithRequest(Object value, StringBuilder builder) {
        return builder.append(value).toString();
    }

    public static String buildWithString(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    /**
     * A null value starts the builder with the text "null".
     */
    public static StringBuilder newBuilder(Object value) {
        return new StringBuilder().append(value);
    }
}
