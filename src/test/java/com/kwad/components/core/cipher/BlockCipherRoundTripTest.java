/*
 * Checks that BlockCipher, built from a fixed int table, turns longs such as 0, -1 and
 * Long.MIN_VALUE into strings that decode back to the same value. Those strings also differ from
 * the plain Base64 of the value's eight big-endian bytes. A decoded value of four bytes is refused
 * with a RuntimeException.
 */
package com.kwad.components.core.cipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.nio.ByteBuffer;
import java.util.Base64;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlockCipherRoundTripTest {
  private final BlockCipher cipher = BlockCipher.create(new int[] {0, 17, 34, 51, 68, 85, 102, 119, 136, 153});

  @Test
  public void encodedIdsDecodeBackAndHideTheValue() {
    for (long id : new long[] {0L, 1L, 123456789012345L, -1L, Long.MIN_VALUE}) {
      String encoded = cipher.encodeLong(id);
      assertEquals(id, cipher.decodeLong(encoded));
      assertNotEquals(Base64.getEncoder().encodeToString(ByteBuffer.allocate(8).putLong(id).array()), encoded);
    }
  }

  @Test
  public void aValueOfOtherThanEightBytesIsRefused() {
    assertThrows(RuntimeException.class, () -> cipher.decodeLong(Base64.getEncoder().encodeToString(new byte[4])));
  }
}
