/*
 * Returns NativeStringDecoder's text for the given bytes and seed.
 */
package strings.codec.decode.bytes.core;

import com.m.codec.NativeStringDecoder;

public class ByteDecoder {

    public static String decode(byte[] bytes, int seed) { return NativeStringDecoder.decodeString(bytes, seed); }
}
