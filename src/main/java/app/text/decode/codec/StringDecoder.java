package app.text.decode.codec;

import com.m.codec.NativeStringDecoder;

public class StringDecoder {

    public static String decrypt(byte[] bytes, int seed) { return NativeStringDecoder.decodeString(bytes, seed); }
}
