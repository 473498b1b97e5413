/*
 * Appends the text NativeStringDecoder decodes from bytes and seed, then value, to the given
 * builder, and returns the builder's whole content. All three methods do the same thing. Since
 * they append, anything the builder held beforehand stays at the front of the result.
 */
package app.builder;

import com.m.codec.NativeStringDecoder;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class BuilderUtils {

    public static String appendDecoded(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static final class TextBuilder {

        public static String buildTagError(byte[] bytes, int seed, StringBuilder builder, Object value) {
            return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
        }

        public static String buildTagErrorAlt(byte[] bytes, int seed, StringBuilder builder, Object value) {
            return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
        }
    }
}
