package guard.runtime.strings.codec.impl;

import com.m.codec.NativeStringDecoder;

public class StringDecoder {

    public static String decodeString(byte[] bytes, int seed) { return NativeStringDecoder.decodeString(bytes, seed); }
}
