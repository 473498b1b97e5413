package app.text.builder.util;

import com.m.codec.NativeStringDecoder;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class StringBuilders {

    public static String appendDecoded(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }

    public static StringBuilder of(Object value) {
        return new StringBuilder().append(value);
    }
}
