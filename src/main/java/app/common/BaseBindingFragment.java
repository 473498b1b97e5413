/*
 * Nested holders whose decode passes the bytes and seed straight to
 * NativeStringDecoder.decodeString and returns its result.
 */
package app.common;

import com.m.codec.NativeStringDecoder;

public class BaseBindingFragment {

    public static class StringDecoder {

        public static class ByteStringDecoder {

            public static String decode(byte[] bytes, int seed) { return NativeStringDecoder.decodeString(bytes, seed); }
        }
    }
}
