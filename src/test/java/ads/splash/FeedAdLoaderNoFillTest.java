/*
 * Exercises FeedAdLoadListener in its two uses. Bound to a FeedAdLoader, an empty ad list or an
 * unpriced bidding ad fails the request with one onError call and nothing cached. Bound to a
 * NativeSplashAd with a slot id, a feed ad with no image closes the splash request. Each request
 * logs its callback answers into a list so the exact sequence can be compared.
 */
package ads.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import com.bytedance.sdk.openadsdk.TTFeedAd;
import app.ads.view.AdContainer;

@RunWith(RobolectricTestRunner.class)
public class FeedAdLoaderNoFillTest {

  /**
   * Each callback appends "error" or "success" to answers. Comparing the list with ["error"]
   * therefore proves one error and no success.
   */
  private static AdRequest request(String id, String bidding, final List<String> answers) {
    HashMap<String, String> record = new HashMap<>();
    record.put(AdRequest.KEY_ID, id);
    record.put(AdRequest.KEY_BIDDING, bidding);
    AdRequest request = new AdRequest(record);
    request.setCallback(new AdRequest.Callback() {
      public void onError(String code, String message) { answers.add("error"); }
      public void onSuccess(AdContainer container) { answers.add("success"); }
    });
    return request;
  }

  @Test
  public void aFeedLoadWithNoAdOrNoPriceFailsItsRequest() {
    Robolectric.buildActivity(Activity.class).setup();
    FeedAdLoader loader = new FeedAdLoader();

    // the network answers no ad: the request fails and nothing is cached
    List<String> noFill = new ArrayList<>();
    AdRequest empty = request("7", "0", noFill);
    new FeedAdLoadListener(loader, empty).onFeedAdLoad(new ArrayList<>());
    assertEquals(List.of("error"), noFill);
    assertEquals(AdRequest.STATE_FAILED, empty.getState());
    // The cache is read with the request's own id, so a null shows nothing was kept for this
    // request.
    assertNull(loader.adCache.get(empty.getRequestId()));

    // a bidding load whose ad comes with no price fails too
    List<String> noPrice = new ArrayList<>();
    AdRequest bidding = request("8", "1", noPrice);
    // Unlike the first case this goes through loadAd, the full load path. The looper is drained so
    // the load's posted answer is delivered before the checks.
    loader.loadAd(bidding);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("error"), noPrice);
    assertEquals(AdRequest.STATE_FAILED, bidding.getState());
  }

  @Test
  public void aSplashFeedAdWithNoImageClosesTheSplash() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // NativeSplashAd.instance is static and shared between tests, so its value is saved here to be
    // put back once the listener has run.
    NativeSplashAd previous = NativeSplashAd.instance;
    NativeSplashAd splash = new NativeSplashAd();
    // The splash request's id "9" matches the slot id passed to the listener below.
    splash.splashAd = request("9", "0", new ArrayList<>());
    // the stand-in's feed ad comes with no image
    new FeedAdLoadListener(splash, "9", activity).onFeedAdLoad(List.of(new TTFeedAd()));
    // The static is restored before the assertion, so a failing check cannot leave it changed for
    // later tests.
    NativeSplashAd.instance = previous;
    assertEquals(AdRequest.STATE_CLOSED, splash.splashAd.getState());
  }
}
