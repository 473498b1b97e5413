/*
 * Drives a placement from load to display. The adapter loads it over a plain FragmentActivity,
 * AdProvider reports it ready, and show() starts PageLoadActivity. Once that screen has run for
 * just over a second, the listener has heard SHOWN and a dialog is showing. The second test keeps
 * that screen running and starts another LaunchRequest from the first screen. The resulting intent
 * is delivered through newIntent, and the caller's result list must then be non-empty.
 */
package com.ixvedex.wh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ad.manager.core.AdManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import app.ads.lifecycle.loader.AdProvider;
import app.crypto.strings.Base64DecryptKt;
import app.reader.model.StateEvent;
import app.records.filter.ScreenRequest;
import app.records.filter.EventType;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PageLoadActivityEnginePageTest {
  // a placement that the adapter loaded at start loads and opens (its interstitial)
  private static final String PLACEMENT = Base64DecryptKt.decryptBase64(new byte[] {}, 233);

  @Test
  public void aReadyPlacementShownOverTheAppOpensThePageScreenWhichShowsTheEnginesPage() {
    Application app = RuntimeEnvironment.getApplication();
    FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    AdManager.getInstance().loadAD(PLACEMENT);
    // Runs whatever the load left queued on the main looper before readiness is checked.
    shadowOf(Looper.getMainLooper()).idle();

    // as the hot-start tracker shows a ready placement
    List<EventType> events = new ArrayList<>();
    assertTrue(AdProvider.INSTANCE.isReady(PLACEMENT));
    AdProvider.INSTANCE.show(screen, PLACEMENT, events::add);
    // show() does not open the page itself; it starts PageLoadActivity, which the shadow
    // application records as the next started activity instead of launching it.
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(PageLoadActivity.class.getName(), started.getComponent().getClassName());

    // a second after it is set up, the screen takes its request and the engine opens the page
    ActivityController<PageLoadActivity> page = Robolectric.buildActivity(PageLoadActivity.class, started).setup();
    // 1100 ms covers the one-second delay after setup, with some slack.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    assertEquals(List.of(EventType.SHOWN), events);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    // Ends the page screen's lifecycle so it does not stay open past this test.
    page.pause().stop().destroy();
  }

  @Test
  public void aLaunchForAnotherPageThatReachesTheRunningScreenAsANewIntentIsTakenUp() {
    Application app = RuntimeEnvironment.getApplication();
    FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    AdManager.getInstance().loadAD(PLACEMENT);
    shadowOf(Looper.getMainLooper()).idle();
    AdProvider.INSTANCE.show(screen, PLACEMENT, event -> {});
    ActivityController<PageLoadActivity> page =
        Robolectric.buildActivity(PageLoadActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

    // a second page is asked for while the screen runs, and its launch reaches the screen
    List<StateEvent<ScreenRequest>> results = new ArrayList<>();
    PageLoadActivity.Companion.startActivity(
        screen, new PageLoadActivity.LaunchRequest("second", true, false, null, null, 0), results::add);
    // The shadow records the second launch. Passing that intent to newIntent delivers it to the
    // running screen instead of building a new one.
    page.newIntent(shadowOf(app).getNextStartedActivity());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    page.pause().stop().destroy();
    // The check comes after destroy, so a result delivered while the screen shuts down also
    // counts.
    assertFalse("the second page's caller hears back", results.isEmpty());
  }
}
