/*
 * Static forwarder to Base64DecryptKt.decryptBase64, reachable from the codec package.
 */
package app.crypto.strings.codec;

import app.crypto.strings.Base64DecryptKt;

public class Base64Decryptor {

    public static String decryptBase64(byte[] bytes, int seed) { return Base64DecryptKt.decryptBase64(bytes, seed); }
}
