/*
 * Checks that FraudVerifyHandler writes the page's fraudInfo verdict into the RewardCallerContext
 * it holds through a weak reference. A fraud verdict sets the state to 3 and copies the code, and
 * a non-fraud verdict sets the state to 2.
 */
package com.kwad.components.ad.reward.webview;

import static org.junit.Assert.assertEquals;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FraudVerifyHandlerTest {
  private static final WebViewCallback IGNORED = new WebViewCallback() {
    @Override
    public void onSuccess(JsonModel data) {
    }

    @Override
    public void onError(int code, String message) {
    }
  };

  @Test
  public void thePagesFraudVerdictReachesTheRewardPage() {
    RewardCallerContext page = new RewardCallerContext();
    // The local page holds a strong reference, so the weak reference stays set for the whole test.
    FraudVerifyHandler handler = new FraudVerifyHandler(new WeakReference<>(page));

    handler.handleJsCall("{\"fraudInfo\":{\"fraud\":true,\"code\":7}}", IGNORED);
    assertEquals(3, page.fraudVerifyState);
    assertEquals(7, page.fraudVerifyCode);

    handler.handleJsCall("{\"fraudInfo\":{\"fraud\":false,\"code\":0}}", IGNORED);
    assertEquals(2, page.fraudVerifyState);
  }
}
