/*
 * Appends to a builder that the caller passes in and returns its whole contents. It adds either a
 * decoded piece followed by a value, or two plain values.
 */
package sdk.util.text.builder;

import com.m.codec.NativeStringDecoder;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class TextBuilder {

    public static String appendAndBuild(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    /**
     * No decoding happens here: a builder holding "id=" given 7 and "x" returns "id=7x".
     */
    public static String concat(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }

    public static String prefixAndBuild(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }
}
