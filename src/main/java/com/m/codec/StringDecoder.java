package com.m.codec;

public class StringDecoder {

  public static String decode(byte[] bytes, int seed) { return NativeStringDecoder.decodeString(bytes, seed); }

  public static String decodeString(byte[] bytes, int seed) { return NativeStringDecoder.decodeString(bytes, seed); }
}
