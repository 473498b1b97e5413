/*
 * Returns the text the native decoder produces from a byte array and a seed.
 */
package app.base.codec.text;

import com.m.codec.NativeStringDecoder;

public class ByteTextDecoder {

    public static String decode(byte[] bytes, int seed) { return NativeStringDecoder.decodeString(bytes, seed); }
}
