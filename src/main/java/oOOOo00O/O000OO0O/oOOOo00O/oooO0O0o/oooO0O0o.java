package oOOOo00O.O000OO0O.oOOOo00O.oooO0O0o;

import com.m.codec.NativeStringDecoder;

public class oooO0O0o {

    /** Appends the hidden text piece (decoded by NativeStringDecoder) and the value to the builder. */
    public static String ooOoOO00(byte[] bytes, int seed, StringBuilder builder, Object value) { return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString(); }
    public static String OO0O00(byte[] bytes, int seed, StringBuilder builder, Object value) { return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString(); }
    public static String oO0oo0OO(byte[] bytes, int seed, StringBuilder builder, Object value) { return builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString(); }

    /** Appends the hidden text piece to the builder. */
    public static String oooOoOoO(byte[] bytes, int seed, StringBuilder builder) { return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString(); }
    public static String o0O0o00O(byte[] bytes, int seed, StringBuilder builder) { return builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString(); }
}
