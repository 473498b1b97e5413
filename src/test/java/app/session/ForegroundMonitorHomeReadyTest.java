package app.session;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.ProcessLifecycleInitializer;
import app.browser.NavRouter;
import com.ads.HomeActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ForegroundMonitorHomeReadyTest {

  @Test
  public void toTheBackgroundFromAReadyHomeLaunchesTheMonitorsJob() {
    // The process lifecycle, as the manifest's startup provider starts it (Robolectric runs no provider).
    new ProcessLifecycleInitializer().create(RuntimeEnvironment.getApplication());
    ScopeHolder.Companion.getInstance().setJob(null);
    ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();

    // the home is made ready as the router's request fills it
    new NavRouter.RouteRequest("", "", "", "", true).copyToTarget(home.get());
    home.pause().stop();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertNotNull(ScopeHolder.Companion.getInstance().getJob());
    home.close();
  }
}
