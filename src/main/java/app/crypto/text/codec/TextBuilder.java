/*
 * Decoding helpers on a caller's StringBuilder: decodeText and decodeTextAlt append only a
 * NativeStringDecoder piece, mixText and mixTextAlt add a value after it, and those four return
 * the builder's full text.
 */
package app.crypto.text.codec;

import com.m.codec.NativeStringDecoder;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class TextBuilder {

    /**
     * Fresh builder seeded with value; a null value gives "null" as its first text.
     */
    public static StringBuilder createBuilder(Object value) {
        return new StringBuilder().append(value);
    }

    public static String decodeText(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }

    public static String decodeTextAlt(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }

    public static String mixText(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String mixTextAlt(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }
}
