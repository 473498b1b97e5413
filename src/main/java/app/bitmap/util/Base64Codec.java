/*
 * Turns bytes into Base64 text without line breaks and back. Decoding returns null instead of
 * throwing when the text isn't valid Base64.
 */
package app.bitmap.util;

import android.util.Base64;

/** The text codec of StringCodec: Base64 without line breaks. */
public final class Base64Codec {
    private Base64Codec() {
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        try {
            return Base64.decode(text, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
