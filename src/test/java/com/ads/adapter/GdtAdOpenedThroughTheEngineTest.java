/*
 * Drives GdtAdapter through the AdManager engine for each of its ad types and checks which events
 * reach the engine. The helper open() starts recording engine events, loads the placement and
 * idles the main looper so the load completes. It then requires the placement to be ready, opens
 * it and idles again. Each test finds the ad where it should be (a splash layer, a banner in the
 * activity or a dialog) and checks the ordered events after its timeout, close or click. The
 * banner's placement joins its type and network with an @.
 */
package com.ads.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.dlsj.mfwfyjl.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ad.manager.core.AdManager;
import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import ad.manager.core.EngineEvents;
import app.crypto.strings.Base64DecryptKt;

@RunWith(RobolectricTestRunner.class)
public class GdtAdOpenedThroughTheEngineTest {
  // the engine's placements that its placement list gives to GDT: the types that GdtAdapter loads
  private static final String SPLASH = Base64DecryptKt.decryptBase64(new byte[] {}, 160);
  private static final String REWARD_VIDEO = Base64DecryptKt.decryptBase64(new byte[] {}, 120);
  private static final String FULL_SCREEN_INTERSTITIAL = Base64DecryptKt.decryptBase64(new byte[] {}, 111);
  private static final String HALF_SCREEN_INTERSTITIAL = Base64DecryptKt.decryptBase64(new byte[] {}, 191);
  // the adapter's banner type, on GDT's network
  private static final String BANNER = Base64DecryptKt.decryptBase64(new byte[] {}, 233) + "@" + Base64DecryptKt.decryptBase64(new byte[] {}, 254);

  // loads and opens the placement through the engine; the events that reach the engine's sinks
  private static List<String> open(String placement) {
    // The returned list keeps collecting after open returns, which is why tests read it again
    // after a dismiss, click or wait.
    final List<String> events = EngineEvents.record();
    AdManager.getInstance().loadAD(placement);
    shadowOf(Looper.getMainLooper()).idle();
    // Both the ready check and openAD must succeed, so a placement that fails to load stops the
    // test here rather than at a missing view.
    assertTrue(AdManager.getInstance().isADReady(placement));
    assertTrue(AdManager.getInstance().openAD(placement));
    shadowOf(Looper.getMainLooper()).idle();
    return events;
  }

  @Test
  public void aSplashIsShownOnTheAdLayerAndItsCloseReachesTheEngine() {
    // The adapter must be among the engine's sources, or the placements below would not reach it.
    assertTrue(AdManager2.getInstance().getAdSources().stream().anyMatch(a -> a instanceof GdtAdapter));
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<String> events = open(SPLASH);
    // The splash is attached to the activity under R.id.fm3 and holds exactly one child.
    ViewGroup splash = activity.findViewById(R.id.fm3);
    assertTrue(splash.isShown());
    assertEquals(1, splash.getChildCount());
    assertEquals(List.of("shown"), events);

    // Six seconds of looper time let the splash close itself: a closed status follows the shown
    // event, and the fm3 layer is gone from the activity.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    assertEquals(List.of("shown", "status " + AdRequest.STATUS_CLOSED), events);
    assertNull(activity.findViewById(R.id.fm3));
  }

  @Test
  public void aWatchedRewardVideoRewardsThroughTheEngineAndThenCloses() {
    Robolectric.buildActivity(Activity.class).setup();
    List<String> events = open(REWARD_VIDEO);
    Dialog ad = ShadowDialog.getLatestDialog();
    assertTrue(ad.isShowing());
    // A reward video reports its reward along with the show, before the dialog is dismissed; the
    // close comes only after the dismiss.
    assertEquals(List.of("shown", "status " + AdRequest.STATUS_REWARDED), events);

    ad.dismiss();
    shadowOf(Looper.getMainLooper()).idle();
    // Only the last event is checked, so what arrives between the show and the close does not
    // matter here.
    assertEquals("status " + AdRequest.STATUS_CLOSED, events.get(events.size() - 1));
  }

  @Test
  public void aBannerIsShownOnTheActivityAndItsExposureAndClickReachTheEngine() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<String> events = open(BANNER);
    // The banner is placed in the activity under R.id.rmm, not in a dialog.
    ViewGroup banner = activity.findViewById(R.id.rmm);
    assertTrue(banner.isShown());
    assertEquals(List.of("shown"), events);

    ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
    // Clicking the view two levels inside the banner container adds a clicked event and no status
    // change.
    assertEquals(List.of("shown", "clicked"), events);
  }

  @Test
  public void aHalfScreenInterstitialIsShownInADialogAndItsCloseReachesTheEngine() {
    Robolectric.buildActivity(Activity.class).setup();
    List<String> events = open(HALF_SCREEN_INTERSTITIAL);
    Dialog ad = ShadowDialog.getLatestDialog();
    assertTrue(ad.isShowing());
    // This interstitial reports no reward, only the show and then the close.
    assertEquals(List.of("shown"), events);

    ad.dismiss();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("shown", "status " + AdRequest.STATUS_CLOSED), events);
  }

  @Test
  public void aFullScreenInterstitialVideoRewardsThroughTheEngineOnItsClose() {
    Robolectric.buildActivity(Activity.class).setup();
    List<String> events = open(FULL_SCREEN_INTERSTITIAL);
    Dialog ad = ShadowDialog.getLatestDialog();
    assertTrue(ad.isShowing());
    assertEquals(List.of("shown"), events);

    ad.dismiss();
    shadowOf(Looper.getMainLooper()).idle();
    // The full-screen type reports its reward only on close, right before the closed status, so
    // that order is part of the check.
    assertEquals(List.of("shown", "status " + AdRequest.STATUS_REWARDED, "status " + AdRequest.STATUS_CLOSED), events);
  }
}
