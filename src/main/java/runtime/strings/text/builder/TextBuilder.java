package runtime.strings.text.builder;

import com.m.codec.NativeStringDecoder;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class TextBuilder {

    public static String appendDecoded(byte[] bytes, int seed, StringBuilder builder) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString();
    }

    public static StringBuilder newBuilder(Object value) {
        return new StringBuilder().append(value);
    }
}
