/*
 * Checks that AdInfoHelper.isSplashSkipEnabled returns false for a null ad info rather than
 * throwing.
 */
package com.kwad.sdk.core.response.adinfo;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdInfoHelperSplashSkipTest {

  @Test
  public void splashSkipIsOffWithoutAdInfo() {
    assertFalse(AdInfoHelper.isSplashSkipEnabled(null));
  }
}
