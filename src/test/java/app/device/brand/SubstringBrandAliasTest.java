/*
 * Checks that SubstringBrandInfo gives an empty alias, not an exception, when the properties it
 * reads are absent.
 */
package app.device.brand;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubstringBrandAliasTest {

  @Test
  public void absentPropertiesGiveAnEmptyAliasInsteadOfThrowing() {
    assertEquals("", new SubstringBrandInfo().getAlias());
  }
}
