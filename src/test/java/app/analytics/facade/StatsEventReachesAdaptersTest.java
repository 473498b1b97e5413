package app.analytics.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;
import app.bootstrap.StatsReporter;
import app.crypto.strings.Base64DecryptKt;
import app.startup.StartupManager;
import com.umeng.analytics.MobclickAgent;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatsEventReachesAdaptersTest {

  @Test
  public void aStatsEventReachesTheAdaptersThatTheAssetNames() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // the start-up setting that names the analytics modules' asset folder, kept with the context the start gave
    Field held = StartupManager.class.getDeclaredField("context");
    held.setAccessible(true);
    Context settings = held.get(StartupManager.getInstance()) == null ? app : (Context) held.get(StartupManager.getInstance());
    held.set(StartupManager.getInstance(), settings);
    PreferenceManager.getDefaultSharedPreferences(settings).edit()
        .putString(Base64DecryptKt.decryptBase64(new byte[]{}, 134), "analytics").commit();
    // as the analytics service hands on the Application's start
    AnalyticsManager manager = AnalyticsManager.getInstance();
    manager.applicationAttachBaseContext(app, app);
    manager.init(app);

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
