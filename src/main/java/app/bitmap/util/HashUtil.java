/*
 * Hashes a string with MessageDigest and turns the digest into text in one of two ways. hashHex
 * formats each digest byte as two lowercase hex digits and returns an empty string on any failure.
 * digestQuietly passes the digest to encodeBytes, which maps each byte through NIBBLE_TABLE, and
 * on failure falls back to the input copy or null. The two methods look up their algorithm names
 * separately.
 */
package app.bitmap.util;

import app.crypto.strings.Base64DecryptKt;
import com.m.codec.NativeStringDecoder;

import java.security.MessageDigest;

public final class HashUtil {
    // one entry per 4-bit value, looked up by the high and low half of a byte
    private static final String[] NIBBLE_TABLE = { NativeStringDecoder.decodeString(new byte[] {}, 196), NativeStringDecoder.decodeString(new byte[] {}, 142), NativeStringDecoder.decodeString(new byte[] {}, 93), NativeStringDecoder.decodeString(new byte[] {}, 167), NativeStringDecoder.decodeString(new byte[] {}, 136), NativeStringDecoder.decodeString(new byte[] {}, 242), NativeStringDecoder.decodeString(new byte[] {}, 9), NativeStringDecoder.decodeString(new byte[] {}, 154), Base64DecryptKt.decryptBase64(new byte[] {}, 148), NativeStringDecoder.decodeString(new byte[] {}, 54), Base64DecryptKt.decryptBase64(new byte[] {}, 59), Base64DecryptKt.decryptBase64(new byte[] {}, 77), Base64DecryptKt.decryptBase64(new byte[] {}, 105), Base64DecryptKt.decryptBase64(new byte[] {}, 79), Base64DecryptKt.decryptBase64(new byte[] {}, 238), NativeStringDecoder.decodeString(new byte[] {}, 112) };

    private HashUtil() {
    }

    public static String hashHex(String str) {
        try {
            // The input is encoded with the platform default charset, so a digest of non-ASCII
            // text can differ between devices; a null str throws here and ends in the catch below.
            byte[] bytes = MessageDigest.getInstance(NativeStringDecoder.decodeString(new byte[] { 0x4d, 0x9, 0x3e }, 24)).digest(str.getBytes());
            StringBuilder stringBuilder = new StringBuilder();
            int length = bytes.length;
            for (int i = 0; i < length; ++i)
                stringBuilder.append(Integer.toHexString(bytes[i] & 255 | -256).substring(6));
            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    private static String encodeByte(byte b) {
        int value = b;
        if (value < 0)
            value += 256;
        // Splits the unsigned value into a high and a low nibble, each 0 to 15, for example byte
        // -1 becomes 255, giving indexes 15 and 15.
        int i = value / 16;
        int j = value % 16;
        return NIBBLE_TABLE[i] + NIBBLE_TABLE[j];
    }

    private static String encodeBytes(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            stringBuffer.append(encodeByte(bytes[i]));
        }
        return stringBuffer.toString();
    }

    // returns the copy of the input if the digest fails after it was made, null if the copy fails
    public static String digestQuietly(String s) {
        String result = null;
        try {
            result = new String(s);
            byte[] bytes = MessageDigest.getInstance(NativeStringDecoder.decodeString(new byte[] {}, 77)).digest(result.getBytes());
            result = encodeBytes(bytes);
        } catch (Exception ignored) {
        }
        return result;
    }
}
