/*
 * These helpers extend a caller's StringBuilder and return its full contents, so a message is
 * built by chaining calls on one builder, and the last return is the finished text. The decoding
 * helpers put the decoded piece before any value, and the finish helpers append a value followed
 * by one or two chars.
 */
package app.common.text.builder;

import com.m.codec.NativeStringDecoder;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class BuilderUtils {

    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendWithDecoded(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String buildWithEnding(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }

    public static String buildWithSuffix(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }

    /**
     * For example, a builder holding "f" with value 1 and chars '(' and ')' yields "f1()".
     */
    public static String finishQuoted(StringBuilder builder, Object value, char first, char second) {
        return builder.append(value).append(first).append(second).toString();
    }

    public static String finishWith(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
