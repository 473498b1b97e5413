package util.strings.encoded.decoder;

import com.m.codec.NativeStringDecoder;

public class EncodedStrings {

    public static String decode(byte[] bytes, int seed) { return NativeStringDecoder.decodeString(bytes, seed); }
}
