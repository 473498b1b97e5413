/*
 * Checks that BaseAd.loadAD, with a load delay set, hands the request to the message agent's
 * onBegin once the main looper has been idled for one second.
 */
package ad.manager.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.crypto.strings.StringDecoder;
import app.flow.state.EventHandler;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseAdDelayedLoadTest {

  @Test
  public void aLoadWithADelayReachesItsAgentOnceTheDelayHasPassed() {
    final List<AdRequest> begun = new ArrayList<>();
    // A minimal subclass: checkAD does nothing, so only the message agent records what loadAD
    // does.
    BaseAd source = new BaseAd() {
      public void checkAD(AdRequest request) { }
      public String getName() { return "delayed"; }
    };
    source.baseMsgAgent = new EventHandler() {
      public void onBegin(AdRequest adRequest) { begun.add(adRequest); }
      public void onResume(AdRequest adRequest) { }
    };
    HashMap<String, String> record = new HashMap<>();
    // The id and type keys fill the record that the AdRequest is built from.
    record.put(AdRequest.KEY_ID, "904");
    // the type that loadAD hands to the message agent's onBegin
    record.put(AdRequest.KEY_TYPE, StringDecoder.decodeString(new byte[] {}, 90));
    AdRequest request = new AdRequest(record);

    source.setDelayLoadAdTime(1);
    source.loadAD(request);
    // Advances the main looper's clock by one second and runs everything queued up to that point.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // Comparing whole lists also proves that onBegin ran exactly once, and for this request.
    assertEquals(List.of(request), begun);
  }
}
