/*
 * Helpers that append to a caller's StringBuilder and return its full text. decodeAppend and
 * decodeAppendAlt add only a NativeStringDecoder piece, while decodeAppendInt and
 * decodeAppendString add a value after it.
 */
package app.crypto.text;

import com.m.codec.NativeStringDecoder;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class EncodedStrings {

    /**
     * Takes the value first and the builder second, the reverse of the other helpers' order.
     */
    public static String appendRequest(Object value, StringBuilder builder) {
        return builder.append(value).toString();
    }

    public static String decodeAppend(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }

    public static String decodeAppendAlt(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }

    public static String decodeAppendInt(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String decodeAppendString(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }
}
