/*
 * Checks that substringBeforeMarker returns its input unchanged when the text holds no marker.
 */
package app.bitmap.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdProviderTest {

  @Test
  public void textWithoutTheMarkerIsKeptWhole() {
    assertEquals("plain text", AdProvider.substringBeforeMarker("plain text"));
  }
}
