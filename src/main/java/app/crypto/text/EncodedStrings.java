package app.crypto.text;

import com.m.codec.NativeStringDecoder;

public class EncodedStrings {

    public static String decodeAppend(byte[] bytes, int seed, StringBuilder builder) { return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString(); }

    public static String decodeAppendAlt(byte[] bytes, int seed, StringBuilder builder) { return decodeAppend(bytes, seed, builder); }

    public static String decodeAppendInt(byte[] bytes, int seed, StringBuilder builder, int value) { return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString(); }

    public static String decodeAppendString(byte[] bytes, int seed, StringBuilder builder, String value) { return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString(); }

    public static String appendRequest(Object request, StringBuilder builder) { return builder.append(request).toString(); }
}
