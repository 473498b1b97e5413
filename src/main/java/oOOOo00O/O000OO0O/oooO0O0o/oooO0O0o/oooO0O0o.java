/*
 * Passes the bytes and seed straight to NativeStringDecoder and returns its text.
 */
package oOOOo00O.O000OO0O.oooO0O0o.oooO0O0o;

import com.m.codec.NativeStringDecoder;

public class oooO0O0o {

    public static String oooO0O0o(byte[] bytes, int seed) { return NativeStringDecoder.decodeString(bytes, seed); }
}
