package app.crypto.builder;

import com.m.codec.NativeStringDecoder;

public class BuilderDecoder {

    public static String appendDecoded(byte[] bytes, int seed, StringBuilder builder) { return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString(); }
}
