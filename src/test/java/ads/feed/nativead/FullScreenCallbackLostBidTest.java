/*
 * Loads a bidding full-screen video request through the ad source that AdManager2 finds by
 * BaiduAdapter's name. The lost bid leaves the request FINISHED. A later openAD on the same
 * request moves it to FAILED, because the ad was let go at the loss.
 */
package ads.feed.nativead;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.app.config.BaiduAdapter;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import ad.manager.core.BaseAd;
import app.crypto.strings.Base64DecryptKt;

@RunWith(RobolectricTestRunner.class)
public class FullScreenCallbackLostBidTest {

  @Test
  public void aBiddingFullScreenVideoBelowItsFloorLosesAndCanNoLongerOpen() {
    Robolectric.buildActivity(Activity.class).setup();
    // The source is looked up through the manager's registry by the adapter's name, so the same
    // instance the app uses is driven.
    BaseAd baidu = AdManager2.getInstance().findAdSource(new BaiduAdapter().getName());
    HashMap<String, String> record = new HashMap<>();
    record.put(AdRequest.KEY_ID, "11");
    record.put(AdRequest.KEY_TYPE, Base64DecryptKt.decryptBase64(new byte[] {}, 183));
    record.put(AdRequest.KEY_BIDDING, "1");
    AdRequest request = new AdRequest(record);
    baidu.loadAD(request);
    // the SDK answers the bid at an eCPM level of 0, no more than the floor: the bid is lost and the ad let go
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(AdRequest.STATE_FINISHED, request.getState());

    // The listener is built by AdManager2 for this same request, so the open's outcome shows up in
    // the request's state.
    baidu.openAD(request, AdManager2.getInstance().createAdListener(request));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(AdRequest.STATE_FAILED, request.getState());
  }
}
