/*
 * Turns a byte array and an int seed into a UTF-8 string through the native method a. The library
 * holding that method is loaded in the static initializer, and the four other public decoders all
 * delegate to decodeString.
 */
package com.m.codec;

import java.nio.charset.StandardCharsets;

public class NativeStringDecoder {

  public static native byte[] a(byte[] bytes, int seed);

  static {
    System.loadLibrary("");
  }

  public static String decodeString(byte[] bytes, int seed) {
    return new String(a(bytes, seed), StandardCharsets.UTF_8);
  }

  public static String decode(byte[] bytes, int seed) { return decodeString(bytes, seed); }

  public static String decrypt(byte[] bytes, int seed) { return decodeString(bytes, seed); }

  public static String toDecodeString(byte[] bytes, int seed) { return decodeString(bytes, seed); }

  public static String native_decodeString(byte[] bytes, int seed) { return decodeString(bytes, seed); }
}
