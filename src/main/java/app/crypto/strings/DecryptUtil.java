/*
 * Static forwarder: decryptBase64 returns Base64DecryptKt.decryptBase64(bytes, seed) with no added
 * checks.
 */
package app.crypto.strings;

public class DecryptUtil {

    public static String decryptBase64(byte[] bytes, int seed) { return Base64DecryptKt.decryptBase64(bytes, seed); }
}
