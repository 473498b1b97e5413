/*
 * decode passes the bytes and seed to NativeStringDecoder.decodeString and returns its result.
 */
package app.common.text.codec.decode;

import com.m.codec.NativeStringDecoder;

public class TextDecoder {

    public static String decode(byte[] bytes, int seed) { return NativeStringDecoder.decodeString(bytes, seed); }
}
