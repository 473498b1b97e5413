/*
 * Checks what AdBridge.requestLoad reports to its callback by recording each callback method's
 * name in order. An unconfigured placement gets error then finish and stays not ready. A
 * configured one gets only success and is ready once queued main-looper work has run.
 */
package ad.manager.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import app.crypto.strings.Base64DecryptKt;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdBridgeLoadResultTest {

  /**
   * The callback names in the order they arrive, compared whole against the expected lists.
   */
  private final List<String> calls = new ArrayList<>();
  /**
   * A one-slot array, so the anonymous callback can store the error payload it is given.
   */
  private final PayloadInfo[] error = new PayloadInfo[1];

  private final AdBridge.LoadCallback callback = new AdBridge.LoadCallback() {
    public void onFailed(AdRequest param, PayloadInfo info) { calls.add("failed"); }
    public void onReady(AdRequest param) { calls.add("ready"); }
    public void onError(PayloadInfo info) { calls.add("error"); error[0] = info; }
    public void onFinish() { calls.add("finish"); }
    public void onSuccess() { calls.add("success"); }
  };

  @Test
  public void aPlacementThatTheEngineDoesNotConfigureIsNotLoadedAndItsCallbackGetsTheError() {
    // the engine configures no placement without a name
    assertEquals(-1, AdManager.getInstance().loadAD(""));

    AdBridge.shared().requestLoad("", callback);
    // Neither ready nor failed is called, and error comes before finish.
    assertEquals(List.of("error", "finish"), calls);
    assertNotNull(error[0].toJson());
    assertEquals(false, AdManager.getInstance().isADReady(""));
  }

  @Test
  public void aConfiguredPlacementLoadsAndItsCallbackHearsOfTheLoad() {
    // a placement that the adapter loaded at start serves
    String placement = Base64DecryptKt.decryptBase64(new byte[] {}, 233);
    // An activity is set up before the load, through Robolectric's full create, start and resume
    // cycle.
    Robolectric.buildActivity(FragmentActivity.class).setup();
    assertEquals(0, AdManager.getInstance().loadAD(placement));

    AdBridge.shared().requestLoad(placement, callback);
    // success is reported at once, before the main looper runs; readiness is checked only after
    // the looper has been idled.
    assertEquals(List.of("success"), calls);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(true, AdManager.getInstance().isADReady(placement));
  }
}
