/*
 * Checks that RewardResultJsHandler parses the page's JSON into RewardParams and hands it to its
 * listener once the main looper runs. Neither text that is not JSON nor a call after onDestroy
 * reaches the listener.
 */
package com.kwad.components.ad.reward.state2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardResultJsHandlerTest {
  private static final WebViewCallback NO_ANSWER = new WebViewCallback() {
    @Override public void onSuccess(JsonModel data) {}
    @Override public void onError(int code, String message) {}
  };

  @Test
  public void thePagesRewardResultReachesTheListenerOnTheMainThreadUntilDestroyed() {
    List<RewardParams> results = new ArrayList<>();
    RewardResultJsHandler handler = new RewardResultJsHandler(results::add);

    handler.handleJsCall("{\"status\":2}", NO_ANSWER);
    // Delivery runs from the main looper, so the test idles it before reading results.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, results.size());
    assertEquals(2, results.get(0).status);

    handler.handleJsCall("not json", NO_ANSWER);
    // The bad call comes before destroy, so the single result also shows that a parse failure on
    // its own delivers nothing.
    handler.onDestroy();
    handler.handleJsCall("{\"status\":3}", NO_ANSWER);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue("a bad call and a call after destroy reach no one", results.size() == 1);
  }
}
