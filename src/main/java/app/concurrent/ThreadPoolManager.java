/*
 * Owns three executors, a single-thread one, a cached one and a two-thread fixed pool, all created
 * together in the constructor. Tasks are routed by a pool constant, and post, postDelayed and
 * execute all end up on the cached pool as PrioritizedTask instances. The shared instance comes
 * from the nested holder class.
 */
package app.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.bitmap.util.AppLog2;
import app.crypto.strings.Base64DecryptKt;

public class ThreadPoolManager {

    private static final int FIXED_POOL_SIZE = 2;
    public static final int POOL_SINGLE = 1;
    public static final int POOL_CACHED = 2;
    public static final int POOL_FIXED = 3;

    private ExecutorService fixedPool = null;

    private ExecutorService cachedPool = null;

    private ExecutorService singlePool = null;

    public ThreadPoolManager() {
        fixedPool = Executors.newFixedThreadPool(FIXED_POOL_SIZE);
        cachedPool = Executors.newCachedThreadPool();
        singlePool = Executors.newSingleThreadExecutor();
    }

    public static ThreadPoolManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The holder class is initialized only when getInstance first touches it, so the shared pools
     * are built lazily and once, under the JVM's class-initialization locking.
     */
    public static final class InstanceHolder {
        private InstanceHolder() {
        }

        private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

        public static ThreadPoolManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The delay is a sleep inside the pooled thread, so each pending delayed task holds a
     * cached-pool thread; a null runnable is ignored.
     */
    public void postDelayed(final Runnable runnable, final long millis) {
        if (runnable != null) {
            PrioritizedTask task = new PrioritizedTask() {
                @Override
                public void execute() {
                    try {
                        Thread.sleep(millis);
                    } catch (InterruptedException e) {
                        // An interrupt ends the wait early, but the runnable still runs
                        // afterwards.
                        e.printStackTrace();
                    }
                    String str = ((Base64DecryptKt) null).decryptBase64(new byte[]{}, 195)
                            + getPriority();
                    AppLog2.debug2(((Base64DecryptKt) null).decryptBase64(new byte[]{}, 73), str);
                    runnable.run();
                }
            };
            // The priority holds the creation time in seconds.
            task.setPriority(new Long(System.currentTimeMillis() / 1000).intValue());
            execute(task);
        }
    }


    /**
     * Tasks already submitted still finish; the executors reject tasks submitted after this call.
     */
    public void shutdown() {
        singlePool.shutdown();
        cachedPool.shutdown();
        fixedPool.shutdown();
    }

    public void executeOnPool(PrioritizedTask task, int pool) {
        ExecutorService targetPool = null;
        switch (pool) {
            case POOL_SINGLE:
                targetPool = singlePool;
                break;
            case POOL_CACHED:
                targetPool = cachedPool;
                break;
            case POOL_FIXED:
                targetPool = fixedPool;
                break;
        }
        // A pool value that matches none of the constants drops the task without notice.
        if (targetPool != null)
            targetPool.execute(task);
    }


    public void post(final Runnable r) {
        postDelayed(r, 0);
    }

    public void execute(final PrioritizedTask r) {
        executeOnPool(r, POOL_CACHED);
    }


}
