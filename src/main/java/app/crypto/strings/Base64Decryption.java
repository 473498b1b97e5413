/*
 * Static Java entry point that returns Base64DecryptKt.decryptBase64(bytes, seed) unchanged.
 */
package app.crypto.strings;

public class Base64Decryption {

    public static String decryptBase64(byte[] bytes, int seed) { return Base64DecryptKt.decryptBase64(bytes, seed); }
}
