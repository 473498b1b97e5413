package app.core.crypto.strings.impl;

import com.m.codec.NativeStringDecoder;

public class StringDecoder {

    public static String decode(byte[] bytes, int seed) { return NativeStringDecoder.decodeString(bytes, seed); }
}
