package app.common.strings.format;

import com.m.codec.NativeStringDecoder;

/** Joins hidden text pieces (decoded by {@link NativeStringDecoder}) with values in a builder. */
public final class MessageFormatter {

    public static String composeMessage(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }

    public static String formatMessage(byte[] bytes, int seed, StringBuilder builder, Object value) {
        return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString();
    }
}
