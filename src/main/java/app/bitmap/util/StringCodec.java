/*
 * Converts strings to and from Base64 text through Base64Codec, using the platform default charset
 * for the bytes in both directions.
 */
package app.bitmap.util;

public final class StringCodec {
    private StringCodec() {
    }

    public static String encode(String plain) {
        byte[] bytes = plain.getBytes();
        return Base64Codec.encode(bytes);
    }

    public static String decode(String cipher) {
        byte[] bytes = Base64Codec.decode(cipher);
        return (bytes != null) ? new String(bytes) : "";
    }
}
