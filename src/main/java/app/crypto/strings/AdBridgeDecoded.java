/*
 * Returns NativeStringDecoder.decodeString(bytes, seed) unchanged, adding no checks of its own.
 */
package app.crypto.strings;

import com.m.codec.NativeStringDecoder;

public class AdBridgeDecoded {

    public static String decodeString(byte[] bytes, int seed) { return NativeStringDecoder.decodeString(bytes, seed); }
}
