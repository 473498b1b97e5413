/*
 * Forwards the bytes and seed to NativeStringDecoder and returns its string.
 */
package com.m.codec;

public class zXgq {

  public static String oooO0O0o(byte[] bytes, int seed) { return NativeStringDecoder.decodeString(bytes, seed); }
}
