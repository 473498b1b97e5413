/*
 * Checks that DeviceConfigHandler answers a page call with a JSON object holding interstitial
 * config items under their config keys; in this bare test setup the values are the defaults, 999
 * for the cache limit and 3 for the frequency limit.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import static org.junit.Assert.assertEquals;

import com.kwad.components.ad.interstitial.config.InterstitialConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceConfigHandlerTest {
  @Test
  public void thePageReadsTheConfigItemsWithTheirDefaults() throws Exception {
    // A one-element array lets the anonymous callback store the answer; the reads below assume the
    // handler answers before handleJsCall returns, otherwise sent[0] stays null.
    final JSONObject[] sent = new JSONObject[1];
    new DeviceConfigHandler().handleJsCall("{}", new WebViewCallback() {
      @Override
      public void onSuccess(JsonModel data) {
        sent[0] = data.toJson();
      }

      @Override
      public void onError(int code, String message) {
      }
    });
    assertEquals(999, sent[0].getInt(InterstitialConfig.cacheLimit.getKey()));
    assertEquals(3, sent[0].getInt(InterstitialConfig.frequencyLimit.getKey()));
  }
}
