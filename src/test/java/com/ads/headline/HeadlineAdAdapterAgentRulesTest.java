/*
 * Tests rules of HeadlineAdAdapter, the ad source that setUp picks out of AdManager2's sources,
 * both through the AdManager engine and by calling the adapter or its listeners directly. setUp
 * also starts a plain activity for the ads to attach to and starts recording engine events.
 * placement() joins an ad type and the adapter's name with an @. findAd searches the decor view
 * for a TextView whose text is exactly "AD", to tell whether an ad is on screen. The cases cover
 * the order of reward and close, a replayed reward, a banner closed through its dislike dialog, an
 * expired splash and a full-screen video's events.
 */
package com.ads.headline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.m.codec.NativeStringDecoder;

import app.crypto.strings.StringDecoder;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ad.manager.core.AdManager;
import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import ad.manager.core.EngineEvents;
import ad.manager.core.BaseAd;
import ads.splash.RewardInteractionListener;
import ads.splash.RewardVideoLoadListener;
import ads.splash.RewardVideoLoader;

@RunWith(RobolectricTestRunner.class)
public class HeadlineAdAdapterAgentRulesTest {
  // the adapter's ad types, under the keys that its loadAD reads them by
  private static final String SPLASH = NativeStringDecoder.decodeString(new byte[] {}, 163);
  private static final String BANNER = NativeStringDecoder.decodeString(new byte[] {}, 60);
  private static final String REWARD_VIDEO = NativeStringDecoder.decodeString(new byte[] {}, 119);
  private static final String FULL_SCREEN_VIDEO = StringDecoder.decodeString(new byte[] {}, 224);

  private List<String> events;
  private Activity activity;
  private BaseAd adapter;

  @Before
  public void setUp() {
    // The loop has no break, so if several sources matched, the last one would be kept; if none
    // match, adapter stays null and placement() throws on getName.
    for (BaseAd source : AdManager2.getInstance().getAdSources()) {
      if (source instanceof HeadlineAdAdapter) {
        adapter = source;
      }
    }
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    events = EngineEvents.record();
  }

  private String placement(String type) {
    return type + "@" + adapter.getName();
  }

  private static TextView findAd(View view) {
    // contentEquals compares the text by content, so a label held as a styled CharSequence still
    // matches.
    if (view instanceof TextView && "AD".contentEquals(((TextView) view).getText())) {
      return (TextView) view;
    }
    // The instanceof test in the loop condition ends the loop at once for a view that is not a
    // group, so the cast is only made on groups.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      TextView found = findAd(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  @Test
  public void aRewardVideoReportsItsRewardBeforeItsClose() {
    String video = placement(REWARD_VIDEO);
    AdManager.getInstance().loadAD(video);
    // the first reward video load waits two seconds
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    // Readiness is checked only after the two-second wait; a plain idle would not run the delayed
    // load.
    assertTrue(AdManager.getInstance().isADReady(video));

    assertTrue(AdManager.getInstance().openAD(video));
    shadowOf(Looper.getMainLooper()).idle();
    Dialog ad = ShadowDialog.getLatestDialog();
    assertTrue(ad.isShowing());
    ad.dismiss();
    shadowOf(Looper.getMainLooper()).idle();
    // The event list serves as the failure message; the reward only has to appear somewhere, but
    // the close must be the last event.
    assertTrue(events.toString(), events.indexOf("status " + AdRequest.STATUS_REWARDED) >= 0);
    assertEquals("status " + AdRequest.STATUS_CLOSED, events.get(events.size() - 1));
  }

  @Test
  public void aReplayedRewardVideoWatchedAndVerifiedGrantsOneReward() {
    HashMap<String, String> record = new HashMap<>();
    record.put(AdRequest.KEY_ID, "903");
    record.put(AdRequest.KEY_TYPE, REWARD_VIDEO);
    AdRequest video = new AdRequest(record);
    // The listener chain is built by hand around a request that has only an id and a type, outside
    // the engine's own load path.
    RewardInteractionListener replay = new RewardInteractionListener(new RewardVideoLoadListener(new RewardVideoLoader(), video));
    replay.onVideoComplete();
    // Both the completion and the verified-reward callbacks run, yet the list must hold exactly
    // one rewarded status.
    replay.onRewardVerify(true, 1, "", 0, "");
    assertEquals(List.of("status " + AdRequest.STATUS_REWARDED), events);
  }

  @Test
  public void aBannerClosedThroughItsDislikeLeavesTheActivity() {
    HashMap<String, String> record = new HashMap<>();
    record.put(AdRequest.KEY_ID, "901");
    record.put(AdRequest.KEY_TYPE, BANNER);
    record.put(AdRequest.KEY_NETWORK, adapter.getName());
    AdRequest banner = new AdRequest(record);
    // The banner is opened on the adapter directly with a listener from AdManager2, skipping the
    // engine's load step.
    adapter.openAD(banner, AdManager2.getInstance().createAdListener(banner));
    shadowOf(Looper.getMainLooper()).idle();
    TextView ad = findAd(activity.getWindow().getDecorView());
    assertNotNull(ad);

    // the dislike dialog's first reason is taken
    ad.performLongClick();
    // After idling, the label must have no parent and no other AD label may remain, so the banner
    // must be removed from the activity and not merely hidden.
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(ad.getParent());
    assertNull(findAd(activity.getWindow().getDecorView()));
  }

  @Test
  public void aLoadedSplashThatExpiresIsNoLongerShown() {
    HashMap<String, String> record = new HashMap<>();
    record.put(AdRequest.KEY_ID, "902");
    record.put(AdRequest.KEY_TYPE, SPLASH);
    record.put(AdRequest.KEY_NETWORK, adapter.getName());
    AdRequest splash = new AdRequest(record);
    adapter.loadAD(splash);
    shadowOf(Looper.getMainLooper()).idle();
    // The splash must really be loaded before the timeout clear, so the test shows that the clear
    // undoes a completed load.
    assertTrue(splash.isLoaded());

    // the engine clears a loaded ad that has timed out before it opens it
    adapter.clearTimeOutAd(splash);
    adapter.openAD(splash, AdManager2.getInstance().createAdListener(splash));
    // A second of looper time gives the open the chance to post its view; none may appear, and no
    // shown event may reach the engine.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertNull(findAd(activity.getWindow().getDecorView()));
    assertFalse(events.contains("shown"));
  }

  @Test
  public void aFullScreenVideoOpenedThroughTheEngineReportsItsShowAndClose() {
    String video = placement(FULL_SCREEN_VIDEO);
    AdManager.getInstance().loadAD(video);
    // This load completes with a plain idle, and no ready check is made before opening.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(AdManager.getInstance().openAD(video));
    shadowOf(Looper.getMainLooper()).idle();
    Dialog ad = ShadowDialog.getLatestDialog();
    assertTrue(ad.isShowing());
    assertEquals(List.of("shown"), events);

    ad.dismiss();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("shown", "status " + AdRequest.STATUS_CLOSED), events);
  }
}
