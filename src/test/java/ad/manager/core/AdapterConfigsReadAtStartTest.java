/*
 * Checks that the started test app has handed its own Application object to the ad core. It also
 * checks that the ad core's private static list holds the expected adapter class names.
 */
package ad.manager.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdapterConfigsReadAtStartTest {

  @Test
  @SuppressWarnings("unchecked")
  public void theStartHandsTheAppToTheAdCoreWhichReadsTheAdaptersOfTheAssetConfigs() throws Exception {
    // the App of the manifest has started: it handed its attach on to the ad core's module (ActivityLifecycleImpl)
    assertSame(RuntimeEnvironment.getApplication(), AdManager2.getInstance().getApplication());

    // The list is a private static field, so it is read by reflection with a null receiver.
    Field names = AdManager2.class.getDeclaredField("loaderClassNames");
    names.setAccessible(true);
    List<String> adapters = (List<String>) names.get(null);
    // A null comparator sorts by natural order, so the check does not depend on the order the
    // names were added. The list is the engine's own object, so it is sorted in place.
    adapters.sort(null);
    // Expects exactly these four names, in sorted order.
    assertEquals(Arrays.asList("com.ads.adapter.GdtAdapter", "com.ads.headline.HeadlineAdAdapter",
        "com.app.config.BaiduAdapter", "com.brabevia.kuaishou.KuaishouAdapter"), adapters);
  }
}
