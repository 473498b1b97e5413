/*
 * Checks that a bidding template ad whose SDK reports an empty eCPM level makes its request fail
 * once rendered. The request record goes to the express-ad callback along with one such ad. The
 * main looper then runs the posted work, and the test reads the request's state.
 */
package com.baidu.mobads.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.manager.core.AdRequest;
import ads.feed.nativead.ExpressAdCallback;
import ads.feed.nativead.ExpressAdHolder;

// In the SDK's package: the template ad's constructor is the SDK's own.
@RunWith(RobolectricTestRunner.class)
public class BaiduExpressBidWithoutPriceTest {

  @Test
  public void aBiddingTemplateAdWithNoEcpmLevelFailsItsRequestOnceRendered() {
    // The request is built from a bare record that holds only an id and the bidding flag set to
    // "1".
    HashMap<String, String> record = new HashMap<>();
    record.put(AdRequest.KEY_ID, "21");
    record.put(AdRequest.KEY_BIDDING, "1");
    AdRequest request = new AdRequest(record);
    // an ad for which the SDK reports no eCPM level
    ExpressResponse ad = new ExpressResponse(RuntimeEnvironment.getApplication()) {
      @Override
      public String getECPMLevel() {
        // The empty string is the "no eCPM level" case under test.
        return "";
      }
    };

    new ExpressAdCallback(new ExpressAdHolder(), request).onNativeLoad(List.of(ad));
    // The failure is settled through work on the main looper, so idling runs it before the state
    // is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(AdRequest.STATE_FAILED, request.getState());
  }
}
