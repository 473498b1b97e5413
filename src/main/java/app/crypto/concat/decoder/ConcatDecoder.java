package app.crypto.concat.decoder;

import com.m.codec.NativeStringDecoder;

public class ConcatDecoder {

    public static String decodeAppend(byte[] bytes, int seed, StringBuilder builder, int value) { return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString(); }
}
