package app.lifecycle2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ProcessLifecycleInitializer;
import app.ads.manager.LogReporter;
import app.ads.manager.Logger2;
import app.ads.manager.Navigator;
import app.records.filter.ScreenRequest;
import com.m.codec.NativeStringDecoder;
import com.qq.e.base.IBase;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ForegroundAdTrackerTest {

  /** A screen of the app that shows placements (IBase). */
  public static class HostActivity extends FragmentActivity implements IBase {
  }

  private final Logger2 appRouter = Navigator.getInstance().getDelegate();
  private final List<String> asked = new ArrayList<>();

  /** The facade's default router, recording the placements that the app asks it for. */
  private Logger2 recordingRouter() {
    Logger2 router = new LogReporter();
    return (Logger2) Proxy.newProxyInstance(Logger2.class.getClassLoader(), new Class<?>[] {Logger2.class},
        (proxy, method, args) -> {
          if (method.getName().equals("consumeRequest")) {
            asked.add(((ScreenRequest) args[0]).getTag());
          }
          return method.invoke(router, args);
        });
  }

  @After
  public void restoreRouter() {
    Navigator.getInstance().setRouter(appRouter);
  }

  @Test
  public void backgroundAndBackAsksForTheHotStartPlacement() throws InterruptedException {
    // The process lifecycle, as the manifest's startup provider starts it (Robolectric runs no provider).
    new ProcessLifecycleInitializer().create(RuntimeEnvironment.getApplication());
    Navigator.getInstance().setRouter(recordingRouter());
    ActivityController<HostActivity> screen = Robolectric.buildActivity(HostActivity.class).setup();

    // To the background: the process lifecycle stops after its delay, and the tracker asks ahead.
    screen.pause().stop();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(Collections.singleton(NativeStringDecoder.decode(new byte[] {}, 111)), new HashSet<>(asked));

    // Back after the tracker's shortest time away (10 ms): no page is ready, so it asks for the hot-start placement.
    asked.clear();
    Thread.sleep(20);
    screen.restart().resume();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(asked.contains(NativeStringDecoder.decode(new byte[] {}, 111)));
    screen.pause().stop().destroy();
    // the process lifecycle (one for the whole run) goes to the background after its delay
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }
}
