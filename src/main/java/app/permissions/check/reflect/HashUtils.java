/*
 * Computes a hex rendering of a string's message digest through two public entry points. digestHex
 * formats each digest byte itself with Integer.toHexString, while digestOrNull hands the bytes to
 * bytesToHex, which turns each byte into two HEX_DIGITS entries through byteToHex. The algorithm
 * names and digit strings come from decoder calls made at runtime, and HEX_DIGITS is filled once
 * when the class initializes.
 */
package app.permissions.check.reflect;

import app.crypto.strings.Base64DecryptKt;

import com.m.codec.NativeStringDecoder;

import java.security.MessageDigest;

/**
 * Hash utilities; the digest algorithm names are decoded at runtime.
 */
public final class HashUtils {
    
    /**
     * Only static members are offered, so the class is never instantiated.
     */
    private HashUtils() {}

    /**
     * Appends two table digits per byte in array order; an empty array yields an empty string.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            buffer.append(byteToHex(bytes[i]));
        }
        return buffer.toString();
    }

    public static String digestHex(String input) {
        try {
            // A name the platform does not know, or a null input, throws into the catch below, and
            // the method then returns an empty string.
            MessageDigest mDigest = MessageDigest.getInstance(NativeStringDecoder.decode(new byte[]{77, 9, 62}, 152));
            // 获取摘要
            byte[] result = mDigest.digest(input.getBytes());

            StringBuilder mStringBuilder = new StringBuilder();

            for (byte b : result) {
                // 10进制转成16进制
                int number = (b & 0xff) | 0xffffff00;
                // The OR forces a negative int whose hex form is always eight characters, so
                // substring(6) keeps exactly two digits: 0x0A becomes 0xffffff0a, then "ffffff0a",
                // then "0a".
                String mResult = Integer.toHexString(number).substring(6);
                mStringBuilder.append(mResult);
            }

            return mStringBuilder.toString();
        } catch (Exception mE) {
            mE.printStackTrace();
        }

        return "";
    }

    /**
     * Indexed 0 to 15 by the high or low nibble computed in byteToHex.
     */
    private static final String[] HEX_DIGITS = {
        NativeStringDecoder.decode(new byte[]{}, 187),
        NativeStringDecoder.decode(new byte[]{}, 235),
        Base64DecryptKt.decrypt(new byte[]{}, 102),
        Base64DecryptKt.decrypt(new byte[]{}, 155),
        Base64DecryptKt.decrypt(new byte[]{}, 162),
        NativeStringDecoder.decode(new byte[]{}, 249),
        Base64DecryptKt.decrypt(new byte[]{}, 52),
        NativeStringDecoder.decode(new byte[]{}, 197),
        Base64DecryptKt.decrypt(new byte[]{}, 136),
        Base64DecryptKt.decrypt(new byte[]{}, 2),
        NativeStringDecoder.decode(new byte[]{}, 61),
        NativeStringDecoder.decode(new byte[]{}, 100),
        Base64DecryptKt.decrypt(new byte[]{}, 31),
        NativeStringDecoder.decode(new byte[]{}, 243),
        Base64DecryptKt.decrypt(new byte[]{}, 135),
        Base64DecryptKt.decrypt(new byte[]{}, 43)
    };

    private static String byteToHex(byte b) {
        int n = b;
        if (n < 0) {
            // Maps a signed byte to 0..255: for example, -1 becomes 255.
            n = 256 + n;
        }
        // For 171 the high nibble is 10 and the low is 11, so HEX_DIGITS[10] precedes
        // HEX_DIGITS[11].
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }


    private static final int HEX_PAD_MASK = 0xffffff00;

    private static final int MASK_BYTE = 0xff;

    private static final int SUBSTRING_OFFSET = 6;

    public static String digestOrNull(String value) {
        try {
            // A null argument makes this constructor throw before any digest is taken, so null
            // passes straight through to the return.
            value = new String(value);
            // The algorithm name is decoded separately from the one in digestHex, so the two
            // methods are not shown to produce the same digest.
            MessageDigest md = MessageDigest.getInstance(NativeStringDecoder.decode(new byte[]{}, 182));
            byte[] bytes = md.digest(value.getBytes());
            value = bytesToHex(bytes);
        } catch (Exception e) {
            // Falls back to the copied input, or null when the input was null.
        }
        return value;
    }

}
