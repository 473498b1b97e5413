/*
 * Runs SDK tasks on thread pools created on first use and held by one shared instance: a pool with
 * two core threads for normal work and a one-thread pool for tasks that must run one after
 * another. Both execute methods go through pickExecutor, which prefers a caller-supplied executor
 * once one is set. Setting that executor hands a cleanup task to it. The task waits for each
 * existing pool to empty its queue and finish its running tasks, shuts the pool down and clears
 * its field.
 */
package com.bytedance.sdk.openadsdk.executor;

import com.bytedance.sdk.openadsdk.api.AdLogger;
import com.m.codec.NativeStringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.strings.Base64DecryptKt;

public final class ThreadPoolManager {
    /**
     * Once non-null, every later executeNormal and executeSingle call uses it instead of the
     * built-in pools; setCustomExecutor ignores null, so it is never cleared.
     */
    private volatile ExecutorService customExecutor;
    private volatile ThreadPoolExecutor singlePool;
    private volatile ThreadPoolExecutor multiPool;
    private static volatile ThreadPoolManager instance;

    private ThreadPoolManager() {
    }

    /**
     * Double-checked locking: the volatile field lets other threads see a fully built instance,
     * and the second null check inside the lock stops two racing callers from each creating one.
     */
    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    // 获取多线程池
    private ExecutorService getMultiPool() {
        if (multiPool == null) {
            // The LinkedBlockingQueue has no capacity bound, so while the core threads are busy,
            // extra tasks wait in the queue.
            multiPool = new ThreadPoolExecutor(
                    2,
                    5,
                    0L,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(),
                    new NamedThreadFactory()
            );
        }
        return multiPool;
    }

    // 获取单线程池
    private ExecutorService getSinglePool() {
        if (singlePool == null) {
            // One worker over a queue with no bound, so commands run strictly in submission order,
            // one at a time.
            singlePool = new ThreadPoolExecutor(
                    1,
                    1,
                    0L,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(),
                    new NamedThreadFactory(
                            NativeStringDecoder.decodeString(new byte[]{}, 86)
                    )
            );
        }
        return singlePool;
    }

    // 通用普通线程池执行
    public void executeNormal(Runnable command) {
        if (command == null) {
            return;
        }
        // Any Throwable from picking the executor or submitting is printed, and the command is
        // dropped without running.
        try {
            ExecutorService executor = pickExecutor(false);
            executor.execute(command);
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    // 通用单线程池执行
    public void executeSingle(Runnable command) {
        if (command == null) {
            return;
        }
        try {
            // With a custom executor set, this command goes there just like a normal task rather
            // than to the single pool.
            ExecutorService executor = pickExecutor(true);
            executor.execute(command);
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    // 设置自定义线程池
    public void setCustomExecutor(ExecutorService executor) {
        if (executor == null) {
            return;
        }
        // Assigned before the cleanup task is submitted, so new submissions already bypass the old
        // pools while they drain.
        customExecutor = executor;
        // When neither pool has been created yet, there is nothing to drain and no cleanup task is
        // queued.
        if (multiPool != null || singlePool != null) {
            shutdownPools(executor);
        }
    }

    // 终止线程池
    private void shutdownPools(ExecutorService executor) {
        // The drain runs on the new executor, so the caller of setCustomExecutor is not blocked by
        // the polling loop in awaitAndShutdown.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (singlePool != null) {
                    try {
                        awaitAndShutdown(singlePool);
                        AdLogger.log(Base64DecryptKt.decryptBase64(new byte[]{}, 214),
                                Base64DecryptKt.decryptBase64(new byte[]{}, 188));
                    } catch (Throwable tr) {
                        AdLogger.logError(NativeStringDecoder.decodeString(new byte[]{}, 151),
                                NativeStringDecoder.decodeString(new byte[]{}, 5), tr);
                    }
                    // Cleared even when draining or logging threw, so the field never keeps a pool
                    // that shutdown was attempted on.
                    singlePool = null;
                }
                if (multiPool != null) {
                    try {
                        awaitAndShutdown(multiPool);
                        AdLogger.log(Base64DecryptKt.decryptBase64(new byte[]{}, 115),
                                NativeStringDecoder.decodeString(new byte[]{}, 231));
                    } catch (Throwable tr) {
                        AdLogger.logError(NativeStringDecoder.decodeString(new byte[]{}, 72),
                                Base64DecryptKt.decryptBase64(new byte[]{}, 224), tr);
                    }
                    multiPool = null;
                }
            }
        });
    }

    // 终止线程池
    private void awaitAndShutdown(ThreadPoolExecutor pool) {
        // 让空闲线程尽快退出
        pool.setKeepAliveTime(1, TimeUnit.MILLISECONDS);
        // With core threads allowed to time out after 1 ms, idle workers exit soon instead of
        // waiting for shutdown.
        pool.allowCoreThreadTimeOut(true);

        // 等待所有线程池中的任务结束
        do {
            // Polls every 100 ms and swallows interrupts. It stops only once the queue is empty
            // and getActiveCount is zero, so the wait lasts as long as queued and running tasks
            // do.
            try {
                Thread.sleep(100);
            } catch (InterruptedException ignored) {
            }
        } while (pool.getQueue().size() > 0 || pool.getActiveCount() != 0);

        // 调用线程池的关闭方法
        pool.shutdown();
    }

    // 根据类型选择线程池
    private ExecutorService pickExecutor(boolean isSingle) {
        // A set custom executor wins for both kinds. Otherwise isSingle chooses the one-thread or
        // the multi-thread pool, creating it on first use.
        return customExecutor == null ? (isSingle ? getSinglePool() : getMultiPool()) : customExecutor;
    }

    // 线程工厂
    public static class NamedThreadFactory implements ThreadFactory {
        /**
         * Starts at 1 and is kept per factory, so a pool's first thread gets number 1, its second
         * 2, and so on.
         */
        private final AtomicInteger counter = new AtomicInteger(1);
        private final ThreadGroup group;
        private final String namePrefix;

        // 默认线程工厂
        public NamedThreadFactory() {
            group = new ThreadGroup(NativeStringDecoder.decodeString(new byte[]{}, 172));
            namePrefix = NativeStringDecoder.decodeString(new byte[]{}, 217);
        }

        // 自定义线程池名称
        public NamedThreadFactory(String prefix) {
            group = new ThreadGroup(Base64DecryptKt.decryptBase64(new byte[]{}, 131));
            // The caller's prefix follows a fixed leading part, so threads from this pool can be
            // told apart by name.
            namePrefix = NativeStringDecoder.decodeString(new byte[]{}, 215) + prefix;
        }

        // 创建线程
        @Override
        public Thread newThread(Runnable r) {
            // The name is the prefix, a fixed piece and the next counter value; a stack size of 0
            // leaves the thread at the platform default.
            Thread thread = new Thread(group, r, namePrefix + NativeStringDecoder.decodeString(new byte[]{}, 64) + counter.getAndIncrement(), 0);
            // New threads inherit daemon status and priority from the creating thread, so both are
            // reset here: workers are non-daemon and ask for maximum priority.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != Thread.MAX_PRIORITY) {
                thread.setPriority(Thread.MAX_PRIORITY);
            }
            return thread;
        }
    }
}
