/*
 * Checks two page bridges through one callback that records every answer. MuteHandler stays silent
 * until a page calls it, replies with its listener's mute state and then forwards each notified
 * state until onDestroy. ResultBridge turns the page's JSON into a Result2 for its listener and
 * still hands one over when the text is not JSON.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.components.core.webview.tachikoma.model.MuteState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageBridgeHandlersTest {
  /**
   * JUnit builds a fresh test instance per test method, so this list starts empty in each test.
   */
  private final List<JsonModel> answers = new ArrayList<>();
  private final WebViewCallback page = new WebViewCallback() {
    @Override public void onSuccess(JsonModel data) { answers.add(data); }
    @Override public void onError(int code, String message) {}
  };

  @Test
  public void theMuteStateAnswersThePageAndLaterChangesFollowUntilDestroyed() {
    MuteHandler handler = new MuteHandler();
    MuteState early = new MuteState();
    handler.notifyState(early);
    assertTrue("no page has listened yet", answers.isEmpty());

    // The listener returns true, and the first answer's muted field being true shows the reply is
    // built from the listener.
    handler.setListener(() -> true);
    handler.handleJsCall("{}", page);
    assertTrue(((MuteState) answers.get(0)).muted);

    MuteState unmuted = new MuteState();
    handler.notifyState(unmuted);
    // The notified state becomes the second answer without another page call.
    assertEquals(unmuted, answers.get(1));

    handler.onDestroy();
    handler.notifyState(new MuteState());
    // After onDestroy the third notify adds nothing, so the two earlier answers are all that
    // remain.
    assertEquals(2, answers.size());
  }

  @Test
  public void theResultReachesTheListenerEvenWhenThePageSendsNoJson() {
    List<ResultBridge.Result2> results = new ArrayList<>();
    ResultBridge bridge = new ResultBridge();
    bridge.setListener(results::add);
    bridge.handleJsCall("{\"errorCode\":7,\"errorMsg\":\"x\",\"status\":1}", page);
    // Text that is not JSON still yields a Result2 for the listener, with errorCode left at 0.
    bridge.handleJsCall("broken", page);
    assertEquals(7, results.get(0).errorCode);
    assertEquals(1, results.get(0).status);
    assertEquals(0, results.get(1).errorCode);
  }
}
