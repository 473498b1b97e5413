package com.m.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeStringDecoderTest {
  @Test
  public void hiddenStringsStayDistinctKeys() {
    String a = NativeStringDecoder.decodeString(new byte[]{}, 125);
    assertEquals(a, NativeStringDecoder.decodeString(new byte[]{}, 125));
    assertNotEquals(a, NativeStringDecoder.decodeString(new byte[]{}, 126));
    assertNotEquals(a, NativeStringDecoder.decodeString(new byte[]{1}, 125));
  }
}
