/*
 * Runs DailyResetWorker directly with hand-built WorkerParameters and checks the run count stored
 * under its unique work name. The first run sets the count to 1, a second run on the same day
 * keeps it, and it grows only once the last update is old enough. Another test checks the initial
 * delay of the next check the worker enqueues. Every store access goes through off, and each test
 * starts with the count deleted.
 */
package app.config.model2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.WorkerParameters;
import app.cache.dao.KeyValueCache;
import app.cache.dao.KvItem;
import java.util.Calendar;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DailyResetWorkerRunTest {
  /**
   * One day in milliseconds: 86,400,000.
   */
  private static final long DAY = TimeUnit.DAYS.toMillis(1);

  private ListenableWorker.Result run() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // A random id and empty input data. The single-thread executor runs the worker's task, and the
    // remaining collaborators are null.
    WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
        new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(), null, null, null, null);
    // Waiting at most 20 seconds turns a hung run into a TimeoutException instead of a stalled
    // test.
    return new DailyResetWorker(context, params).startWork().get(20, TimeUnit.SECONDS);
  }

  /**
   * Runs the call on a fresh single thread and waits for its result. A failure comes back wrapped
   * by get.
   */
  private static <T> T off(Callable<T> call) throws Exception {
    return Executors.newSingleThreadExecutor().submit(call).get();
  }

  private static int count() throws Exception {
    return off(() -> KeyValueCache.INSTANCE.getInt(DailyResetWorker.Companion.getUniqueWorkName(), -1));
  }

  private static void lastUpdate(long at) throws Exception {
    // Keeps the current count and puts at into both of the last two fields, which the tests treat
    // as the time of the last update.
    off(() -> KeyValueCache.INSTANCE.getDao().upsert(
        new KvItem(DailyResetWorker.Companion.getUniqueWorkName(), null, count(), 0L, at, at)));
  }

  @Before
  public void noCountYet() throws Exception {
    // the store outlives a test within the class (an object, like the app's)
    off(() -> KeyValueCache.INSTANCE.delete(DailyResetWorker.Companion.getUniqueWorkName()));
  }

  @Test
  public void firstRunStartsTheCountAndASecondOnTheSameDayKeepsIt() throws Exception {
    assertEquals(ListenableWorker.Result.success(), run());
    assertEquals(1, count());
    assertEquals(ListenableWorker.Result.success(), run());
    assertEquals(1, count());
  }

  @Test
  public void countGrowsOnlyPastOneAmOfTheDayAfterTheLastUpdate() throws Exception {
    run();
    // last update today: the next reset (tomorrow 01:00:01) lies ahead
    lastUpdate(System.currentTimeMillis());
    run();
    assertEquals(1, count());
    // last update two days ago: yesterday's 01:00:01 has passed
    lastUpdate(System.currentTimeMillis() - 2 * DAY);
    run();
    assertEquals(2, count());
  }

  @Test
  public void aRunEnqueuesTheNextCheckForOneAmAndOneSecondTomorrow() throws Exception {
    Calendar next = Calendar.getInstance();
    // Sets today at 01:00:01 local time, then moves it one day ahead. For example, a start at
    // 15:00 gives 10 h 0 min 1 s, which is 36,001,000 ms. set leaves the milliseconds of now in
    // place, which is well inside the tolerance.
    next.set(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH), 1, 0, 1);
    next.add(Calendar.DAY_OF_MONTH, 1);
    // This is taken before run, so the delay measured afterwards is slightly smaller; the 5-second
    // tolerance absorbs the gap.
    long expected = next.getTimeInMillis() - System.currentTimeMillis();
    run();
    Context context = RuntimeEnvironment.getApplication();
    long delay = 0;
    // Polls up to 100 times at 50 ms intervals. delay stays 0 until an ENQUEUED entry appears.
    for (int i = 0; i < 100 && delay == 0; i++) {
      Thread.sleep(50);
      for (WorkInfo info : WorkManager.getInstance(context)
          .getWorkInfosForUniqueWork(DailyResetWorker.Companion.getUniqueWorkName()).get()) {
        if (info.getState() == WorkInfo.State.ENQUEUED) {
          // The initial delay is read from WorkManager's own work database on another thread,
          // because Room refuses queries on the main thread.
          delay = off(() -> WorkManagerImpl.getInstance(context).getWorkDatabase().workSpecDao()
              .getWorkSpec(info.getId().toString()).initialDelay);
        }
      }
    }
    assertTrue("next check in " + delay + " ms, not " + expected, Math.abs(delay - expected) < 5_000);
  }
}
