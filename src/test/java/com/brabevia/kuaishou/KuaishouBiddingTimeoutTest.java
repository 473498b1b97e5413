/*
 * Checks that a bidding interstitial the engine drops for timing out can no longer open. A record
 * with an id, the interstitial type, a placement id and the bidding flag is loaded through the
 * Kuaishou adapter registered at start. The answers from that load are cleared. Then
 * clearTimeOutAd is called, and openAD must answer with a single error through the request's
 * callback.
 */
package com.brabevia.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import app.ads.view.AdContainer;

@RunWith(RobolectricTestRunner.class)
public class KuaishouBiddingTimeoutTest {
  // the adapter's interstitial type, as it loads and opens it
  private static final String PLAQUE = NativeStringDecoder.decodeString(new byte[] {}, 169);

  @Test
  public void aBiddingInterstitialThatTimesOutIsDroppedAndCanNoLongerOpen() {
    Robolectric.buildActivity(Activity.class).setup();
    // The adapter is the instance the engine registered, looked up by the name of a fresh one, so
    // whatever state the start gave it is kept.
    KuaishouAdapter adapter = (KuaishouAdapter) AdManager2.getInstance().findAdSource(new KuaishouAdapter().getName());
    HashMap<String, String> record = new HashMap<>();
    record.put(AdRequest.KEY_ID, "9");
    record.put(AdRequest.KEY_TYPE, PLAQUE);
    record.put(AdRequest.KEY_PLACEMENT_ID, "1");
    record.put(AdRequest.KEY_BIDDING, "1");
    AdRequest request = new AdRequest(record);
    final List<String> answers = new ArrayList<>();
    request.setCallback(new AdRequest.Callback() {
      public void onError(String code, String message) { answers.add("error"); }
      public void onSuccess(AdContainer container) { answers.add("success"); }
    });
    adapter.loadAD(request);
    shadowOf(Looper.getMainLooper()).idle();
    // The load's own answer, whether success or error, is dropped so that only the open's answer
    // is asserted.
    answers.clear();

    // the engine drops the timed-out bid: the adapter lets the loaded ad go (a loss), so it can't open
    adapter.clearTimeOutAd(request);
    // The open has a null second argument and must still report through the request's callback,
    // with exactly one error.
    adapter.openAD(request, null);
    assertEquals(List.of("error"), answers);
  }
}
