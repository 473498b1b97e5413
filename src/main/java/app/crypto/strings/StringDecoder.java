/*
 * Static Java entry points for turning bytes and a seed into text; decode, decodeString, decrypt
 * and decryptString all call NativeStringDecoder.decodeString.
 */
package app.crypto.strings;

import com.m.codec.NativeStringDecoder;

public class StringDecoder {

    public static String decode(byte[] bytes, int seed) { return NativeStringDecoder.decodeString(bytes, seed); }

    public static String decodeString(byte[] bytes, int seed) { return NativeStringDecoder.decodeString(bytes, seed); }

    public static String decrypt(byte[] bytes, int seed) { return NativeStringDecoder.decodeString(bytes, seed); }

    /**
     * Unlike its neighbours, this one goes through Base64DecryptKt rather than
     * NativeStringDecoder.
     */
    public static String decryptBase64(byte[] bytes, int seed) { return Base64DecryptKt.decryptBase64(bytes, seed); }

    public static String decryptString(byte[] bytes, int seed) { return NativeStringDecoder.decodeString(bytes, seed); }
}
