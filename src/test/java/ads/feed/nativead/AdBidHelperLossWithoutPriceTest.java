/*
 * Checks that InterstitialLoader.handleBidFailure drops a cached ad from a bidding request when
 * that ad reports an empty eCPM level. The ad is put straight into the loader's loadedAds map
 * under 7, the request's id.
 */
package ads.feed.nativead;

import static org.junit.Assert.assertNull;

import ad.manager.core.AdRequest;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdBidHelperLossWithoutPriceTest {

  @Test
  public void aLostBidWhoseAdGaveNoPriceIsDroppedFromTheCache() {
    HashMap<String, String> record = new HashMap<>();
    record.put(AdRequest.KEY_ID, "7");
    record.put(AdRequest.KEY_BIDDING, "1");
    AdRequest request = new AdRequest(record);
    InterstitialLoader loader = new InterstitialLoader();
    // an ad for which the SDK reports no eCPM level
    loader.loadedAds.put(7, new ExpressInterstitialAd(RuntimeEnvironment.getApplication(), "") {
      @Override
      public String getECPMLevel() {
        return "";
      }
    });

    // The loader's own map is passed in, so the removal is checked on the same object the loader
    // keeps.
    loader.handleBidFailure(loader.loadedAds, request);
    assertNull(loader.loadedAds.get(7));
  }
}
