package runtime.support.strings.codec.impl;

import com.m.codec.NativeStringDecoder;

public class ByteStringDecoder {

    public static String decode(byte[] bytes, int seed) { return NativeStringDecoder.decodeString(bytes, seed); }
}
