/*
 * Checks that an InterstitialAdListener's onNoAd marks its request FAILED. It also removes the ad
 * that the loader holds under the request's id, put there as 9 to match KEY_ID.
 */
package ads.feed.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ad.manager.core.AdRequest;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdListenerNoFillTest {

  @Test
  public void anInterstitialWithNoFillFailsItsRequestAndIsDropped() {
    HashMap<String, String> record = new HashMap<>();
    record.put(AdRequest.KEY_ID, "9");
    AdRequest request = new AdRequest(record);
    InterstitialLoader loader = new InterstitialLoader();
    loader.loadedAds.put(9, new ExpressInterstitialAd(RuntimeEnvironment.getApplication(), ""));

    // The listener is bound to both the loader and the request, which is how the no-fill answer
    // reaches the loader's map as well as the request.
    new InterstitialAdListener(loader, request).onNoAd(3, "no fill");
    assertEquals(AdRequest.STATE_FAILED, request.getState());
    assertNull(loader.loadedAds.get(9));
  }
}
