package ad.manager.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdBridgeLoadResultTest {

  @Test
  public void aPlacementThatTheEngineDoesNotConfigureIsNotLoadedAndItsCallbackGetsTheError() {
    // the engine configures no placement without a name
    assertEquals(-1, AdManager.getInstance().loadAD(""));

    final List<String> calls = new ArrayList<>();
    final PayloadInfo[] error = new PayloadInfo[1];
    AdBridge.shared().requestLoad("", new AdBridge.LoadCallback() {
      public void onFailed(AdRequest param, PayloadInfo info) { calls.add("failed"); }
      public void onReady(AdRequest param) { calls.add("ready"); }
      public void onError(PayloadInfo info) { calls.add("error"); error[0] = info; }
      public void onFinish() { calls.add("finish"); }
      public void onSuccess() { calls.add("success"); }
    });
    assertEquals(List.of("error", "finish"), calls);
    assertNotNull(error[0].toJson());
    assertEquals(false, AdManager.getInstance().isADReady(""));
  }
}
