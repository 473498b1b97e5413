/*
 * Opens each of BaiduAdapter's ad types through the AdManager engine and checks what is shown and
 * which events reach the engine. Each test starts a plain activity, records engine events and
 * loads a placement, idling the main looper (for one second in three of the loads). It then opens
 * the placement and follows the ad to its close. The interstitial test also checks the open report
 * recorded by AdNativeBridge.
 */
package com.app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.adnative.AdNativeBridge;
import com.m.codec.NativeStringDecoder;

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
public class BaiduAdOpenedThroughTheEngineTest {
  // the engine's placement of the adapter's interstitial: its type as BaiduAdapter loads and opens it
  private static final String PLAQUE = Base64DecryptKt.decryptBase64(new byte[] {}, 233);
  // and of its reward video
  private static final String REWARD_VIDEO = Base64DecryptKt.decryptBase64(new byte[] {}, 31);
  // its splash and full-screen video
  private static final String SPLASH = NativeStringDecoder.decodeString(new byte[] {}, 103);
  private static final String FULL_SCREEN_VIDEO = Base64DecryptKt.decryptBase64(new byte[] {}, 183);

  @Test
  public void aPlacementOpenedThroughTheEngineIsShownByTheBaiduAgentAndItsCloseReachesTheEngine() {
    // the start has loaded the Baidu adapter from its asset config
    assertTrue(AdManager2.getInstance().getAdSources().get(0) instanceof BaiduAdapter);
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final List<String> events = EngineEvents.record();

    AdManager.getInstance().loadAD(PLAQUE);
    shadowOf(Looper.getMainLooper()).idle();
    // A failed load stops the test here, before the open.
    assertTrue(AdManager.getInstance().isADReady(PLAQUE));

    assertTrue(AdManager.getInstance().openAD(PLAQUE));
    shadowOf(Looper.getMainLooper()).idle();
    Dialog ad = ShadowDialog.getLatestDialog();
    assertTrue(ad.isShowing());
    // The interstitial is shown in a dialog, and only the shown event has arrived before the
    // dismiss.
    assertEquals(List.of("shown"), events);

    ad.dismiss();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("shown", "status " + AdRequest.STATUS_CLOSED), events);
    // The regex keeps the digits of the KEY_ID field in the JSON that requestAdInfo returns for
    // the placement; if that field holds "12", the bridge must have recorded "open 12 0".
    assertTrue(AdNativeBridge.reports.contains("open " + AdNativeBridge.requestAdInfo(PLAQUE, 0, 0, 0, 0, 0)
        .replaceAll(".*\"" + AdRequest.KEY_ID + "\":\"(\\d+)\".*", "$1") + " 0"));
  }

  @Test
  public void aRewardVideoOpenedThroughTheEngineRewardsAndItsCloseReachesTheEngine() {
    Robolectric.buildActivity(Activity.class).setup();
    final List<String> events = EngineEvents.record();
    AdManager.getInstance().loadAD(REWARD_VIDEO);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertTrue(AdManager.getInstance().isADReady(REWARD_VIDEO));

    assertTrue(AdManager.getInstance().openAD(REWARD_VIDEO));
    shadowOf(Looper.getMainLooper()).idle();
    Dialog ad = ShadowDialog.getLatestDialog();
    assertTrue(ad.isShowing());
    // The reward is reported along with the show, before the dialog is dismissed.
    assertEquals(List.of("shown", "status " + AdRequest.STATUS_REWARDED), events);

    ad.dismiss();
    shadowOf(Looper.getMainLooper()).idle();
    // Only the last event is checked, so the close must come after everything else.
    assertEquals("status " + AdRequest.STATUS_CLOSED, events.get(events.size() - 1));
  }

  @Test
  public void aSplashIsPlacedOnTheActivitysAdLayerAndAFullScreenVideoReportsItsShowAndClose() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final List<String> events = EngineEvents.record();
    AdManager.getInstance().loadAD(SPLASH);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertTrue(AdManager.getInstance().openAD(SPLASH));
    shadowOf(Looper.getMainLooper()).idle();
    ViewGroup content = activity.findViewById(android.R.id.content);
    // The splash layer is taken to be the last child added to the content view, above the
    // activity's own content.
    ViewGroup layer = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    assertEquals(1, layer.getChildCount());
    assertTrue(events.contains("shown"));
    // the stand-in's splash ends by itself
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    // After six more seconds the splash has ended by itself: the layer holds no children, and
    // closed is the last event.
    assertEquals(0, layer.getChildCount());
    assertEquals("status " + AdRequest.STATUS_CLOSED, events.get(events.size() - 1));

    // Clearing the same recorded list lets the full-screen video's events be compared on their
    // own.
    events.clear();
    AdManager.getInstance().loadAD(FULL_SCREEN_VIDEO);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertTrue(AdManager.getInstance().openAD(FULL_SCREEN_VIDEO));
    shadowOf(Looper.getMainLooper()).idle();
    // The full-screen video reports no reward status and closes within the idle after it opens.
    assertEquals(List.of("shown", "status " + AdRequest.STATUS_CLOSED), events);
  }
}
