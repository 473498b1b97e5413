/*
 * Each helper returns the builder's full text after appending. appendIndex and decodeWithBuilder
 * add a NativeStringDecoder piece and then the value to the caller's builder, while buildCode and
 * encryptWithKey each start a fresh builder and join two values, so buildCode("a", 7) returns
 * "a7".
 */
package app.common.text.tools;

import com.m.codec.NativeStringDecoder;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class TextTools {

    public static String appendIndex(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String buildCode(Object first, Object second) {
        return new StringBuilder().append(first).append(second).toString();
    }

    public static String buildMessage(Object value, StringBuilder builder) {
        return builder.append(value).toString();
    }

    public static String decodeWithBuilder(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    /**
     * This only joins the two values' text, exactly as buildCode does.
     */
    public static String encryptWithKey(Object first, Object second) {
        return new StringBuilder().append(first).append(second).toString();
    }
}
