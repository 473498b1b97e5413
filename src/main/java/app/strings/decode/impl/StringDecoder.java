package app.strings.decode.impl;

import com.m.codec.NativeStringDecoder;

public class StringDecoder {

    public static String decryptString(byte[] bytes, int seed) { return NativeStringDecoder.decodeString(bytes, seed); }
}
