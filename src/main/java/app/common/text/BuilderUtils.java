/*
 * Each method appends to the caller's builder and returns the builder's whole text, so the builder
 * keeps growing across calls. The two-value methods append the decoded piece first and then the
 * value, while buildString appends only the decoded piece.
 */
package app.common.text;

import com.m.codec.NativeStringDecoder;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class BuilderUtils {

    public static final class TextBuilder {

        public static String appendKeyPart(byte[] bytes, int seed, StringBuilder builder, Object value) {
            return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
        }

        public static String appendValuePart(byte[] bytes, int seed, StringBuilder builder, Object value) {
            return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
        }

        public static String buildString(byte[] bytes, int seed, StringBuilder builder) {
            return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
        }
    }
}
