/*
 * Drives InterstitialAdManager2 under Robolectric to check two things. The bidding flag and floor
 * price in a request record decide how a load ends, and a finished load leaves a record in
 * AdReporter's report queue. A shared helper builds the request and attaches a callback that logs
 * each answer. It then runs the load and drains the main looper before reading the state, so
 * answers posted to the main thread come before the appended state.
 */
package ad.sdk.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.manager.core.AdRequest;
import app.ads.view.AdContainer;
import oOOOo00O.oOO0o0Oo.nativead.AdInfo2;

@RunWith(RobolectricTestRunner.class)
public class GdtInterstitialBiddingTest {

  /**
   * Returns the callback answers in the order they arrived, then one "state N" entry: for example
   * load("1", "10") yields ["error", "state " + STATE_FAILED]. Without the idle call, callbacks
   * posted to the main looper would not have run yet and the list would hold only the state.
   */
  private static List<String> load(String bidding, String floorPrice) {
    HashMap<String, String> record = new HashMap<>();
    record.put(AdRequest.KEY_ID, "7");
    record.put(AdRequest.KEY_BIDDING, bidding);
    record.put(AdRequest.KEY_PRICE, floorPrice);
    AdRequest request = new AdRequest(record);
    final List<String> answers = new ArrayList<>();
    request.setCallback(new AdRequest.Callback() {
      public void onError(String code, String message) { answers.add("error"); }
      public void onSuccess(AdContainer container) { answers.add("success"); }
    });
    new InterstitialAdManager2().loadAd(request);
    shadowOf(Looper.getMainLooper()).idle();
    answers.add("state " + request.getState());
    return answers;
  }

  @Test
  public void aBiddingInterstitialWithNoPriceFailsWhileAPlainOneIsReady() {
    Robolectric.buildActivity(Activity.class).setup();
    // the network answers a bid with no price (eCPM -1): the bidding load fails
    assertEquals(List.of("error", "state " + AdRequest.STATE_FAILED), load("1", "10"));
    // without bidding the loaded ad is ready at the record's price
    assertEquals(List.of("state " + AdRequest.STATE_FINISHED), load("0", "10"));
  }

  @Test
  public void aLoadedInterstitialQueuesItsApkInfoRecordForTheReport() throws InterruptedException {
    Robolectric.buildActivity(Activity.class).setup();
    // The queue length is taken before the load so that only records added after it are scanned,
    // through subList from this index.
    int queued = AdReporter.getReportQueue().size();
    load("0", "10");
    // written on a background thread; the ad has no apk-info URL, so nothing is fetched
    AdInfo2 record = null;
    // Polls up to 100 times, 20 ms apart (about two seconds), and stops at the first match. Each
    // pass scans a fresh copy of the queue rather than the live queue that the background thread
    // adds to.
    for (int i = 0; i < 100 && record == null; i++) {
      Thread.sleep(20);
      List<?> records = new ArrayList<>(AdReporter.getReportQueue());
      for (Object queuedRecord : records.subList(queued, records.size())) {
        // A record is matched by its name equal to the floor price "10". If none turns up in time,
        // record stays null and the next line throws NullPointerException instead of failing an
        // assertion.
        if ("10".equals(((AdInfo2) queuedRecord).name)) {
          record = (AdInfo2) queuedRecord;
        }
      }
    }
    // The record's count carries the request id 7 set in the helper.
    assertEquals(7, record.count);
    assertTrue(record.url.isEmpty());
  }
}
