package com.dranevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ProcessLifecycleInitializer;
import app.ads.manager.Navigator;
import ad.manager.core.AdManager2;
import app.lifecycle.SessionRouter;
import com.ixvedex.wh.PageLoadActivity;
import com.m.codec.NativeStringDecoder;
import com.qq.e.base.IBase;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SdkInitModuleRouterTest {

  /** A screen of the app that shows placements (IBase). */
  public static class HostActivity extends FragmentActivity implements IBase {
  }

  @Test
  public void theStartHandsNavigatorTheEngineRouterAndTheHotStartPlacementShowsOnReturn() throws InterruptedException {
    // the ad module's start has set the engine's router in place of the default one
    assertTrue(Navigator.getInstance().getDelegate() instanceof SessionRouter);

    // the process lifecycle, as the manifest's startup provider starts it (Robolectric runs no provider)
    new ProcessLifecycleInitializer().create(RuntimeEnvironment.getApplication());
    ActivityController<HostActivity> screen = Robolectric.buildActivity(HostActivity.class).setup();
    screen.pause().stop();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    Thread.sleep(20);
    screen.restart().resume();
    shadowOf(Looper.getMainLooper()).idle();

    // back from the background: the engine holds a record of the hot-start placement on an adapter that the start loaded
    String hotStart = NativeStringDecoder.decode(new byte[] {}, 111);
    AdManager2 engine = AdManager2.getInstance();
    assertTrue(engine.getAdInfoMap().values().stream().anyMatch(
        record -> hotStart.equals(record.getPlacement()) && engine.findAdSource(record.getNetwork()) != null));

    // the adapter loaded it in the background on the stopped screen, so the return opens it over the app
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(PageLoadActivity.class.getName(), started.getComponent().getClassName());
    ActivityController<PageLoadActivity> page = Robolectric.buildActivity(PageLoadActivity.class, started).setup();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    page.pause().stop().destroy();
    screen.pause().stop().destroy();
    // the process lifecycle (one for the whole run) goes to the background after its delay
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }
}
