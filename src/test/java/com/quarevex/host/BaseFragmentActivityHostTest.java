/*
 * Checks that BaseFragmentActivity shows, as its content, a fragment placed in the ExpiringCache
 * singleton before the activity exists. It also checks that a back press through the dispatcher
 * finishes the activity.
 */
package com.quarevex.host;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import app.cache.memory.ExpiringCache;
import app.crypto.strings.codec.impl.StringCipher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentActivityHostTest {

  @Test
  public void showsTheHandedFragmentAndBackFinishes() {
    Fragment handed = new Fragment();
    // The fragment goes into the cache before the activity is built, under the key that
    // decryptBase64 returns for index 91. The activity is expected to find it under that key
    // during setup.
    ExpiringCache.getInstance().put(StringCipher.INSTANCE.decryptBase64(new byte[]{}, 91), handed);

    ActivityController<BaseFragmentActivity> controller =
        Robolectric.buildActivity(BaseFragmentActivity.class).setup();
    BaseFragmentActivity activity = controller.get();
    // assertSame requires the very instance that was put in the cache, attached in the content
    // container, not an equal or new fragment.
    assertSame(handed, activity.getSupportFragmentManager().findFragmentById(android.R.id.content));
    assertFalse(activity.isFinishing());

    activity.getOnBackPressedDispatcher().onBackPressed();
    assertTrue(activity.isFinishing());
  }
}
