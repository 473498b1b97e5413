/*
 * Offers a shared main-thread Handler, a helper that runs work on the UI thread, and an executor
 * whose afterExecute turns task failures into RuntimeExceptions.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Zero core threads, an unbounded maximum and a SynchronousQueue mean each task goes straight
     * to an idle thread or a new one. Idle threads end after 60 seconds.
     */
    public static ExecutorService executor = new LoggingThreadPool(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue());

    public static class LoggingThreadPool extends ThreadPoolExecutor {
        public LoggingThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        }

        // Rethrows failures of completed tasks, including those hidden inside a Future
        @Override
        public void afterExecute(Runnable r, Throwable t) {
            super.afterExecute(r, t);
            // Tasks passed to submit() run inside a Future that captures their exception, so t
            // arrives null. Calling get() on the finished Future recovers the cause. Cancellation
            // and interruption are ignored.
            if (t == null && (r instanceof Future) && ((Future) r).isDone()) {
                try {
                    ((Future) r).get();
                } catch (ExecutionException e) {
                    t = e.getCause();
                } catch (CancellationException e3) {
                } catch (InterruptedException e2) {
                }
            }
            if (t != null) {
                // The exception is thrown on the worker thread after the task has run.
                throw new RuntimeException(t);
            }
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this method returns. From other
        // threads it is posted and runs later.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            mainHandler.postDelayed(runnable, 0L);
        }
    }
}
