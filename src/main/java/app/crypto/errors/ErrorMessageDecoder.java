package app.crypto.errors;

import com.m.codec.NativeStringDecoder;

public class ErrorMessageDecoder {

    public static String buildMessage(byte[] bytes, int seed, StringBuilder builder, Object tag) { return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(tag).toString(); }

    public static String formatMessage(byte[] bytes, int seed, StringBuilder builder, Object tag) { return buildMessage(bytes, seed, builder, tag); }
}
