/*
 * Nested holders whose decryptBase64 passes the bytes and seed to Base64DecryptKt.decryptBase64
 * and returns its string.
 */
package app.common.codec;

import app.crypto.strings.Base64DecryptKt;

public class ByteTextDecoder {

    public static class ByteStringDecoder {

        public static class StringDecoder {

            public static String decryptBase64(byte[] bytes, int seed) { return Base64DecryptKt.decryptBase64(bytes, seed); }
        }
    }
}
