/*
 * Checks AutoCloseController. create returns null for a template with no ad info carrying an
 * auto-close time. With a time of 2, the countdown, started before the page's call, sends 2, 1 and
 * 0 to that call's callback and reports one auto-close to the listener.
 */
package com.kwad.components.ad.web.js.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoCloseControllerCountdownTest {
  @Test
  public void theCountdownStartedBeforeThePageCallsCountsEachSecondToTheListener() {
    AdTemplate template = new AdTemplate();
    assertNull("an ad without an auto-close time has no countdown", AutoCloseController.create(template));

    AdInfo adInfo = new AdInfo();
    adInfo.adInsertScreenInfo.autoCloseTime = 2;
    template.adInfoList.add(adInfo);
    AutoCloseController controller = AutoCloseController.create(template);
    final List<Integer> closed = new ArrayList<>();
    final List<Integer> sent = new ArrayList<>();
    controller.setListener(closed::add);
    // Starting before handleJsCall is the case under test: the callback registered afterwards
    // still receives the first value, 2.
    controller.startCountdown();
    controller.handleJsCall("{}", new WebViewCallback() {
      @Override
      public void onSuccess(JsonModel data) {
        sent.add(((AutoCloseController.CloseResult) data).result);
      }

      @Override
      public void onError(int code, String message) {
      }
    });
    // Five seconds of main-looper time is more than two ticks need, so the list shows the
    // countdown stops at 0 instead of going on.
    shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);

    assertEquals(List.of(2, 1, 0), sent);
    assertEquals(List.of(AutoCloseController.TYPE_AUTO_CLOSE), closed);
  }
}
