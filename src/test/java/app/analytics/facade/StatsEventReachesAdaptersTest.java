package app.analytics.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.bootstrap.StatsReporter;
import com.umeng.analytics.MobclickAgent;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatsEventReachesAdaptersTest {

  @Test
  public void aStatsEventReachesTheAdaptersThatTheStartLoaded() throws Exception {
    // the App of the manifest has started: it handed its start on to the analytics module of ComponentHolder
    RuntimeEnvironment.getApplication();

    // what TabFragment reports when a tab is selected
    StatsReporter.report("tab_selected", Collections.singletonMap("tab", "home"));

    Map<String, Object> params = null;
    for (int i = 0; i < 200 && params == null; i++) {
      for (Map.Entry<String, Map<String, Object>> event : MobclickAgent.getEvents()) {
        if (event.getKey().equals("tab_selected")) {
          params = event.getValue();
        }
      }
      Thread.sleep(50);
    }
    assertNotNull(params);
    assertEquals("home", params.get("tab"));
  }
}
