/*
 * Forwards the bytes and seed to Base64DecryptKt.decryptBase64 and returns its string.
 */
package lib.shared.text.strings;

import app.crypto.strings.Base64DecryptKt;

public class TextImpl {

    public static String decryptBase64Enhanced(byte[] bytes, int seed) { return Base64DecryptKt.decryptBase64(bytes, seed); }
}
