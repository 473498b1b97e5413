/*
 * Java StringDecryptor whose decryptBase64 forwards to Base64DecryptKt, not to
 * NativeStringDecoder.
 */
package app.crypto.strings.decrypt;

import app.crypto.strings.Base64DecryptKt;

public class StringDecryptor {

    public static String decryptBase64(byte[] bytes, int seed) { return Base64DecryptKt.decryptBase64(bytes, seed); }
}
