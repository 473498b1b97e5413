/*
 * Checks, by reflection on AdManager's private fields, that openGameAwaken sets coldStart only
 * when the last background time lies far enough back. In the short-return case, it also checks
 * that the pending flag is cleared.
 */
package ad.manager.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameAwakenRuleTest {

  /**
   * Looks up a private AdManager field by name and opens it for reflective reads and writes.
   */
  private static Field field(String name) throws Exception {
    Field f = AdManager.class.getDeclaredField(name);
    f.setAccessible(true);
    return f;
  }

  @Test
  public void onlyAReturnAfterFifteenSecondsInTheBackgroundCountsAsAColdStart() throws Exception {
    AdManager manager = AdManager.getInstance();
    manager.init();
    // Sets coldStart to false, so any true seen later comes from openGameAwaken.
    field("coldStart").setBoolean(manager, false);

    // back after a moment: the awaken placement is not opened as a cold start
    AdManager.setGameAwakenPending(manager, true);
    // lastBackgroundTime is left as init set it here, so this call counts as a quick return.
    manager.openGameAwaken();
    assertFalse(field("coldStart").getBoolean(manager));
    assertFalse(AdManager.isGameAwakenPending(manager));

    // back after 16 s in the background
    field("lastBackgroundTime").setLong(manager, System.currentTimeMillis() - 16000);
    AdManager.setGameAwakenPending(manager, true);
    manager.openGameAwaken();
    assertTrue(field("coldStart").getBoolean(manager));
  }
}
