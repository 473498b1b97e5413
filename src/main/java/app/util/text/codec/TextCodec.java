package app.util.text.codec;

import com.m.codec.NativeStringDecoder;

public class TextCodec {

    public static String decode(byte[] bytes, int seed) { return NativeStringDecoder.decodeString(bytes, seed); }
}
