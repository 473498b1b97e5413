package ad.base.crypto.string.cipher;

import com.m.codec.NativeStringDecoder;

public class StringCipher {

    public static String decode(byte[] bytes, int seed) { return NativeStringDecoder.decodeString(bytes, seed); }
}
