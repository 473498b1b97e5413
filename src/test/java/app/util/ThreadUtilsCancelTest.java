/*
 * Checks that cancelling a running task on ThreadUtils.executor with interruption lets the task
 * end quietly. The task puts an uncaught-exception handler on its own worker thread and blocks
 * until it is interrupted, and the test asserts that the handler never fired.
 */
package app.util;

import static org.junit.Assert.assertNull;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadUtilsCancelTest {

  @Test
  public void aTaskCancelledWhileRunningLeavesItsWorkerWithoutAnUncaughtException() throws Exception {
    CountDownLatch started = new CountDownLatch(1);
    CountDownLatch died = new CountDownLatch(1);
    AtomicReference<Thread> worker = new AtomicReference<>();
    AtomicReference<Throwable> uncaught = new AtomicReference<>();
    Future<?> task = ThreadUtils.executor.submit(() -> {
      worker.set(Thread.currentThread());
      Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
        uncaught.set(e);
        died.countDown();
      });
      started.countDown();
      try {
        // A fresh latch that nobody counts down means this await can only return through an
        // interrupt, which cancel(true) delivers.
        new CountDownLatch(1).await();
      } catch (InterruptedException e) {
        // cancelled
      }
    });
    // Waiting for started makes the cancel land while the task is inside its await, not before it
    // has begun.
    started.await();

    task.cancel(true);
    // The timeout result is ignored: in the passing case the wait runs the full two seconds, which
    // gives any uncaught exception time to arrive.
    died.await(2, TimeUnit.SECONDS);
    // The handler is cleared so that it does not stay on the worker thread after the test.
    worker.get().setUncaughtExceptionHandler(null);

    assertNull(uncaught.get());
  }
}
