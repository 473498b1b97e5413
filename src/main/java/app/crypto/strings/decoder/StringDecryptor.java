/*
 * Java StringDecryptor in the decoder package; decrypt calls NativeStringDecoder.decodeString
 * directly.
 */
package app.crypto.strings.decoder;

import com.m.codec.NativeStringDecoder;

public class StringDecryptor {

    public static String decrypt(byte[] bytes, int seed) { return NativeStringDecoder.decodeString(bytes, seed); }
}
