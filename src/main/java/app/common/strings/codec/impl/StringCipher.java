/*
 * decrypt hands the bytes and seed to NativeStringDecoder.decodeString and returns its result.
 */
package app.common.strings.codec.impl;

import com.m.codec.NativeStringDecoder;

public class StringCipher {

    public static String decrypt(byte[] bytes, int seed) { return NativeStringDecoder.decodeString(bytes, seed); }
}
