/*
 * Opens HeadlineAdAdapter's splash through the AdManager engine and checks that it appears on a
 * plain activity and that its automatic close reaches the engine. splashPlacement() finds the
 * adapter among AdManager2's sources to build the type@network placement. findAd finds the ad by a
 * TextView in the decor view whose text is exactly "AD".
 */
package com.ads.headline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.m.codec.NativeStringDecoder;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.manager.core.AdManager;
import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import ad.manager.core.EngineEvents;
import ad.manager.core.BaseAd;

@RunWith(RobolectricTestRunner.class)
public class PangleSplashOpenedThroughTheEngineTest {
  // the engine's placement of the adapter's splash: its type as HeadlineAdAdapter loads it, on the adapter's network
  private static String splashPlacement() {
    for (BaseAd source : AdManager2.getInstance().getAdSources()) {
      if (source instanceof HeadlineAdAdapter) {
        // The first HeadlineAdAdapter among the sources supplies the network name after the @.
        return NativeStringDecoder.decodeString(new byte[] {}, 163) + "@" + source.getName();
      }
    }
    // Throwing an AssertionError instead of returning null makes a missing adapter show as a test
    // failure with a message.
    throw new AssertionError("the start has not loaded the Pangle adapter");
  }

  private static TextView findAd(View view) {
    if (view instanceof TextView && "AD".contentEquals(((TextView) view).getText())) {
      return (TextView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        TextView found = findAd(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Test
  public void aSplashOpenedThroughTheEngineIsShownOnTheActivityAndItsCloseReachesTheEngine() {
    String splash = splashPlacement();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Recording starts before the load, so the events from loading, showing and closing are all
    // captured.
    final List<String> events = EngineEvents.record();

    AdManager.getInstance().loadAD(splash);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(AdManager.getInstance().isADReady(splash));

    assertTrue(AdManager.getInstance().openAD(splash));
    shadowOf(Looper.getMainLooper()).idle();
    TextView ad = findAd(activity.getWindow().getDecorView());
    // The ad must be both found and attached to the window, not merely created.
    assertTrue(ad != null && ad.isAttachedToWindow());
    assertEquals(List.of("shown"), events);

    // the stand-in's splash closes itself after five seconds
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    // After the wait, the last recorded event must be the closed status, and the AD label must be
    // gone from the window.
    assertEquals("status " + AdRequest.STATUS_CLOSED, events.get(events.size() - 1));
    assertTrue(findAd(activity.getWindow().getDecorView()) == null);
  }
}
