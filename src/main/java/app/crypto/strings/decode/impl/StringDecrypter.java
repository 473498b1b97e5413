/*
 * Single static decrypt that returns NativeStringDecoder.decodeString(bytes, seed) unchanged.
 */
package app.crypto.strings.decode.impl;

import com.m.codec.NativeStringDecoder;

public class StringDecrypter {

    public static String decrypt(byte[] bytes, int seed) { return NativeStringDecoder.decodeString(bytes, seed); }
}
