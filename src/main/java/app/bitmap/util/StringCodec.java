package app.bitmap.util;

public final class StringCodec {
    private StringCodec() {
    }

    public static String encode(String plain) {
        byte[] bytes = plain.getBytes();
        return AdConfig.encode(bytes);
    }

    public static String decode(String cipher) {
        byte[] bytes = AdConfig.decode(cipher);
        return (bytes != null) ? new String(bytes) : "";
    }
}
