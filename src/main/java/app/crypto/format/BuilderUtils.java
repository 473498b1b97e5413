package app.crypto.format;

import com.m.codec.NativeStringDecoder;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class BuilderUtils {

    public static final class TextBuilder {

        public static String buildMessage(byte[] bytes, int seed, StringBuilder builder, Object value) {
            return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
        }
    }
}
