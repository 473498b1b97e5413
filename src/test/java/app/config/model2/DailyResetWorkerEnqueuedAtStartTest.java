/*
 * Relies on the application start having enqueued DailyResetWorker as unique work. It fakes a
 * validated internet network and replays capability changes until the worker has run once and
 * enqueued its next check. It then polls the analytics agent's kept events for the first-count
 * event. count and nextCheckEnqueued read back the stored run count and the state of the unique
 * work.
 */
package app.config.model2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.cache.dao.KeyValueCache;
import app.crypto.strings.codec.impl.StringCipher;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class DailyResetWorkerEnqueuedAtStartTest {

  private static int count() throws Exception {
    String name = DailyResetWorker.Companion.getUniqueWorkName();
    // The store is read on its own thread. A result of -1 means the key was never written.
    return Executors.newSingleThreadExecutor().submit(() -> KeyValueCache.INSTANCE.getInt(name, -1)).get();
  }

  private static boolean nextCheckEnqueued() throws Exception {
    List<WorkInfo> infos = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        .getWorkInfosForUniqueWork(DailyResetWorker.Companion.getUniqueWorkName()).get();
    // Any ENQUEUED entry counts; entries that are running or finished do not.
    for (WorkInfo info : infos) {
      if (info.getState() == WorkInfo.State.ENQUEUED) return true;
    }
    return false;
  }

  @Test
  public void theStartEnqueuesTheDailyResetWhichRunsOnceTheNetworkIsUpReportsAndEnqueuesTheNextCheck() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // This is checked before any network is faked, so the enqueue must come from the start and not
    // from this test.
    assertTrue("the start enqueues the daily reset", nextCheckEnqueued());
    // the worker waits for a connected network: the device reports a validated one
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    Network network = connectivity.getActiveNetwork();
    NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
    // Runs up to 200 rounds of 50 ms, about 10 seconds, and stops once the count is 1 and a next
    // check is enqueued.
    for (int i = 0; i < 200 && (count() != 1 || !nextCheckEnqueued()); i++) {
      // Iterating a copy keeps the loop valid if callbacks register or unregister while they are
      // being called.
      for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
        callback.onCapabilitiesChanged(network, capabilities);
      }
      // Idling the main looper runs work posted there, and the sleep gives the worker's background
      // threads time to progress.
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    assertEquals("the first run starts the count", 1, count());
    assertTrue("the run enqueues the next check", nextCheckEnqueued());
    // the first run's stats event reaches the analytics platforms that the start loaded
    String firstCount = StringCipher.INSTANCE.decode(new byte[0], 35);
    boolean reached = false;
    // Runs up to 100 rounds of 50 ms and stops as soon as a match is found.
    for (int i = 0; i < 100 && !reached; i++) {
      for (Map.Entry<String, Map<String, Object>> kept : MobclickAgent.getEvents()) {
        reached |= kept.getKey().equals(firstCount);
      }
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    assertTrue(reached);
  }
}
