/*
 * Checks, under Robolectric, that FragmentHostActivity finishes during setup and adds no fragment
 * when its launch intent carries a route, "/unknown/page", that yields no fragment.
 */
package com.dranevia;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import app.crypto.strings.codec.impl.StringCipher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentHostActivityRouteTest {

  @Test
  public void finishesWhenItsRouteGivesNoFragment() {
    // The route goes in under a key that the string cipher produces at run time. setup() then runs
    // create, start and resume before the checks.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class)
        .putExtra(StringCipher.INSTANCE.decrypt(new byte[]{}, 171), "/unknown/page");
    FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
    assertTrue(activity.isFinishing());
    assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
  }
}
