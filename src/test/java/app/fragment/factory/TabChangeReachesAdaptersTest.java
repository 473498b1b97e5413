/*
 * Launches HomeActivity, selects the third tab in the content fragment's TabLayout, and polls the
 * events MobclickAgent keeps until one carries the expected event name with the selected tab's
 * text under the tab key.
 */
package app.fragment.factory;

import static com.ads.HomeViews.find;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import app.crypto.strings.Base64DecryptKt;
import com.ads.HomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TabChangeReachesAdaptersTest {

  @Test
  public void aTabChangeOnHomeReachesTheAdaptersThatTheStartLoaded() throws Exception {
    // the App of the manifest has started and handed its start on to ComponentHolder's analytics module
    ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
    HomeActivity home = controller.get();
    ShadowLooper.idleMainLooper();
    // The tab strip lives in the fragment that fills android.R.id.content.
    Fragment tabs = home.getSupportFragmentManager().findFragmentById(android.R.id.content);
    TabLayout strip = find(tabs.getView(), TabLayout.class);
    // Index 2 selects the third tab; its shown text is the value expected in the event.
    strip.getTabAt(2).select();
    ShadowLooper.idleMainLooper();

    // TabFragment reports the selected tab under these names
    String event = Base64DecryptKt.decryptBase64(new byte[]{}, 71);
    String tabKey = Base64DecryptKt.decryptBase64(new byte[]{}, 230);
    // String.valueOf gives the tab's text as it is displayed.
    String selected = String.valueOf(strip.getTabAt(2).getText());
    boolean reached = false;
    // Up to 200 rounds of 50 ms. Each round scans every kept event for the name whose map holds
    // the tab text under the key, and the |= keeps a match once one is found.
    for (int i = 0; i < 200 && !reached; i++) {
      for (Map.Entry<String, Map<String, Object>> kept : MobclickAgent.getEvents()) {
        reached |= kept.getKey().equals(event) && selected.equals(kept.getValue().get(tabKey));
      }
      Thread.sleep(50);
    }
    assertTrue(reached);
    controller.close(); // ends the Wi-Fi home's loading, which would otherwise outlive the test
  }
}
