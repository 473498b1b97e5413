/*
 * Checks that app startup leaves a started AdInitTask among ListenerRegistry's listeners. An event
 * passed to that task must reach AdManager's LiveData as the same object.
 */
package app.ad.init;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.ads.manager.AdManager;
import app.main.core.ads.manager.ListenerRegistry;
import app.reader.model.StateEvent;
import app.records.filter.EventType;
import app.records.filter.ScreenRequest;
import app.state.ResultCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModuleInitializerTest {

  @Test
  public void theStartStartsTheAdInitTaskWhichHandsAdEventsToTheAdManager() {
    // Fetching the application makes sure Robolectric has created it, with its startup, before the
    // registry is scanned.
    RuntimeEnvironment.getApplication();
    AdInitTask task = null;
    // If several AdInitTask listeners were present the last one would be used. If none is present
    // task stays null and the next assertion fails.
    for (ResultCallback<StateEvent<ScreenRequest>> listener : ListenerRegistry.Companion.getInstance().getListeners()) {
      if (listener instanceof AdInitTask) task = (AdInitTask) listener;
    }
    assertNotNull(task);
    assertTrue(task.isStarted());

    StateEvent<ScreenRequest> event = new StateEvent<>(new ScreenRequest("slot", null, null, 0, 0), EventType.SHOWN, "");
    task.accept(event);
    // Idling the main looper lets any hand-off to the main thread finish before the LiveData value
    // is read.
    shadowOf(Looper.getMainLooper()).idle();
    // assertSame checks identity, so the task must pass the event object on rather than an equal
    // copy.
    assertSame(event, AdManager.getInstance().getLiveData().getValue().getPayload());
  }
}
