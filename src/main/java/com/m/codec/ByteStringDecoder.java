package com.m.codec;

public class ByteStringDecoder {

  public static String decode(byte[] bytes, int seed) { return NativeStringDecoder.decodeString(bytes, seed); }
}
