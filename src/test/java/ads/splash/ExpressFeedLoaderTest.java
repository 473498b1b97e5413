/*
 * Checks ExpressFeedLoader in two cases. A full load started after the only activity has been
 * destroyed still marks its request loaded once the main looper drains. Its FeedAdLoadListener
 * fails a request when the ad list it is given is empty.
 */
package ads.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.manager.core.AdRequest;

@RunWith(RobolectricTestRunner.class)
public class ExpressFeedLoaderTest {

  /**
   * Builds a request whose record holds only an id, with no bidding flag or price.
   */
  private static AdRequest request(String id) {
    HashMap<String, String> record = new HashMap<>();
    record.put(AdRequest.KEY_ID, id);
    return new AdRequest(record);
  }

  @Test
  public void aDrawFeedLoadsWhenNoActivityIsLeft() {
    // the app's last activity is gone, as in the background
    Robolectric.buildActivity(Activity.class).setup().pause().stop().destroy();
    AdRequest request = request("31");
    new ExpressFeedLoader().loadFeedAd(request);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(request.isLoaded());
  }

  @Test
  public void aDrawFeedLoadWithNoAdFailsItsRequest() {
    AdRequest request = request("32");
    // The request is put into loading first so the listener acts on the state a real load would
    // leave before its answer arrives.
    request.startLoading();
    new ExpressFeedLoader.FeedAdLoadListener(request).onNativeExpressAdLoad(new ArrayList<>());
    assertEquals(AdRequest.STATE_FAILED, request.getState());
  }
}
