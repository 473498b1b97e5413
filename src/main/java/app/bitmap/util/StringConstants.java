/*
 * Holds ten strings built at class load by xorDecode, each from a byte array and a numeric key,
 * plus three literal key names.
 */
package app.bitmap.util;

public class StringConstants {
    public static final String DECODED_KEY_0 = new String(xorDecode(new byte[]{}, 0));
    public static final String DECODED_KEY_38 = new String(xorDecode(new byte[]{}, 38));
    public static final String DECODED_KEY_159 = new String(xorDecode(new byte[]{}, 159));
    public static final String DECODED_KEY_132 = new String(xorDecode(new byte[]{}, 132));
    public static final String DECODED_KEY_112 = new String(xorDecode(new byte[]{}, 112));
    public static final String DECODED_KEY_112_REPEAT = new String(xorDecode(new byte[]{}, 112));
    public static final String DECODED_KEY_46 = new String(xorDecode(new byte[]{}, 46));
    public static final String DECODED_KEY_143 = new String(xorDecode(new byte[]{}, 143));
    public static final String DECODED_KEY_84 = new String(xorDecode(new byte[]{}, 84));
    public static final String DECODED_KEY_90 = new String(xorDecode(new byte[]{}, 90));
    // the keys the attribution's account and ids are kept under
    public static final String FIRST_ID_KEY = "first_id";
    public static final String SECOND_ID_KEY = "second_id";
    public static final String ACCOUNT_ID_KEY = "account_id";

    // undoes the chained XOR from the end, then applies the key to the first byte
    private static byte[] xorDecode(byte[] bytes, Integer integer) {
        // Works in place and returns the same array. Walking from the end, each byte is XORed with
        // its still-encoded predecessor, so the order matters: for key 5 and bytes {6, 4} it gives
        // {3, 2}.
        for (int i = bytes.length - 1; i > 0; i--) {
            bytes[i] ^= bytes[i - 1];
        }
        // Only the key's low 8 bits are used, so 159 acts as byte 0x9F.
        bytes[0] ^= integer.byteValue();
        return bytes;
    }
}
