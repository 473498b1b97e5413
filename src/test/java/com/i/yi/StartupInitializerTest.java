/*
 * Tests the path from the lifecycle tracker to the page screen. With the Navigator's router left
 * as the app set it, a resume dispatched for a placement reports a failed show and then a finish
 * to the screen's handler, and starts nothing. With a router whose countPages answers 1, the same
 * dispatch starts PageLoadActivity and reports no events. A third test writes a LaunchRequest to a
 * Parcel and reads back an equal one. After each test the router is restored and the pending
 * launches are emptied, so state shared through these singletons does not leak into the next test.
 */
package com.i.yi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.ads.lifecycle.loader.AppContextHolder;
import app.ads.manager.LogReporter;
import app.ads.manager.Logger2;
import app.ads.manager.Navigator;
import app.events.log.EventHandler;
import app.lifecycle.tracker.LifecycleTracker;
import app.records.filter.ScreenRequest;
import com.ixvedex.wh.PageLoadActivity;
import com.m.codec.NativeStringDecoder;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupInitializerTest {

  /**
   * Captured when the test instance is built, before any test swaps the router, so restoreRouter
   * can put the app's own router back.
   */
  private final Logger2 appRouter = Navigator.getInstance().getDelegate();
  private final String placement = NativeStringDecoder.decodeString(new byte[] {}, 200);
  /**
   * Names of the handler callbacks in the order they arrive; the tests compare this whole sequence
   * exactly.
   */
  private final List<String> events = new ArrayList<>();

  /** A screen's handler of its placement's events, as TabFragment and the launch flow hand one in. */
  private final EventHandler handler = new EventHandler() {
    @Override
    public void onShowFailed(ScreenRequest request) {
      events.add("showFailed");
    }

    @Override
    public void onShowCompleted(ScreenRequest request) {
      events.add("showCompleted");
    }

    @Override
    public void onClosed(ScreenRequest request) {
      events.add("closed");
    }

    @Override
    public void onFinished(ScreenRequest request) {
      events.add("finished");
    }
  };

  @After
  public void restoreRouter() {
    // The router is a process-wide singleton, so without this reset the proxy installed by
    // aReadyPageIsShownInThePageScreen would stay in place for later tests. Queued launches are
    // cleared for the same reason.
    Navigator.getInstance().setRouter(appRouter);
    PageLoadActivity.Companion.getPendingLaunches().clear();
  }

  @Test
  public void startHandsThePlacementsToTheAdFacade() {
    Application app = RuntimeEnvironment.getApplication();
    assertSame(app, AppContextHolder.INSTANCE.getContext());
    LifecycleTracker tracker = LifecycleTracker.Companion.getInstance();

    // The facade's router has no page ready: the placement is not shown, and the screen goes on.
    assertFalse(tracker.isLogEnabled(placement));
    tracker.dispatchResumed(ProcessLifecycleOwner.get(), placement, handler);
    // Both order and count matter: one showFailed followed by one finished, and nothing else.
    assertEquals(Arrays.asList("showFailed", "finished"), events);
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void aReadyPageIsShownInThePageScreen() {
    Logger2 router = new LogReporter();
    // The proxy answers countPages with 1 so a page counts as ready. It forwards every other call,
    // with the same arguments, to a fresh LogReporter.
    Navigator.getInstance().setRouter((Logger2) Proxy.newProxyInstance(Logger2.class.getClassLoader(),
        new Class<?>[] {Logger2.class},
        (proxy, method, args) -> method.getName().equals("countPages") ? 1 : method.invoke(router, args)));

    LifecycleTracker.Companion.getInstance().dispatchResumed(ProcessLifecycleOwner.get(), placement, handler);
    Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(PageLoadActivity.class.getName(), shown.getComponent().getClassName());
    // Starting the screen reports no event to the handler by itself.
    assertEquals(new ArrayList<String>(), events);
  }

  @Test
  public void thePageRequestCrossesAParcelWhole() {
    PageLoadActivity.LaunchRequest request = new PageLoadActivity.LaunchRequest(placement, false, true, "t", null, 7);
    Parcel parcel = Parcel.obtain();
    request.writeToParcel(parcel, 0);
    // Rewinds to the start so CREATOR reads from the first byte written. Equality needs every
    // field to come back, including the null and the 7.
    parcel.setDataPosition(0);
    assertEquals(request, PageLoadActivity.LaunchRequest.CREATOR.createFromParcel(parcel));
  }
}
