/*
 * Checks that ViewCacheActivity opens immersive: after setup, its decor view's system UI
 * visibility has both the fullscreen and the hide-navigation bits set.
 */
package com.brabevia.countdown;

import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewCacheActivityWindowTest {

  @Test
  public void opensImmersive() {
    ViewCacheActivity activity = Robolectric.buildActivity(ViewCacheActivity.class).setup().get();
    int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
    // Each flag is tested on its own bit, so any other flags set alongside don't affect the
    // result.
    assertTrue((flags & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
    assertTrue((flags & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
  }
}
