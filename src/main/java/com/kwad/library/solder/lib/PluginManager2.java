/*
 * Builds one shared plugin scheduler on first use and sends load, remove and lookup requests
 * through it. init reads the static Config once for pool size, retry count and the Wi-Fi-only
 * flag. It then wires a loader, a storage and an install step, which acts as the downloader, into
 * a PluginScheduler. The download callback looks up Config each time it fires. loadPlugin wraps
 * the caller's callback so that a failure cancels the task and, while retries remain, restarts it
 * through a handler post. Threads made by the executor record their pre-rename names in a shared
 * map that isPoolThread checks.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.ext.DefaultPolicy;
import com.kwad.library.solder.lib.ext.PluginCallback;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.SolderConfig;
import com.kwad.library.solder.lib.request.Plugin2;
import com.kwad.library.solder.lib.request.PluginDownloader;
import com.kwad.library.solder.lib.request.PluginRequest;
import com.kwad.sdk.utils.HandlerUtils;
import com.m.codec.NativeStringDecoder;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.common.log.Logger2;
import app.crypto.strings.StringDecoder;

public final class PluginManager2 {

    @Nullable
    private static Config                   config;
    /**
     * Only key presence matters; the value put is always 1. The map is concurrent because the
     * thread factory runs on whichever thread submits work to the pool.
     */
    private static       Map<String, Integer> threadNames = new ConcurrentHashMap<>(8);

    /**
     * Supplied by the host through setConfig; the manager calls all of these except getState.
     */
    public interface Config {
        int getCorePoolSize();

        int getMaxRetryCount();

        boolean isWifiOnly();

        void onDownloaded(String url, File file);

        void onDownloadError(String url, Throwable error);

        int getState();
    }

    /**
     * Volatile so that removePlugin, getPlugin and getSolderConfig can read it without the init
     * lock. It is set only after loader is assigned, so true implies loader is non-null.
     */
    private volatile boolean mHasInit = false;

    private PluginScheduler loader;

    private PluginManager2() {
    }

    public static PluginScheduler getLoader(PluginManager2 manager) {
        return manager.loader;
    }

    /**
     * Pool size, retry count and Wi-Fi flag take effect only if this runs before the first init.
     * Later calls only change which object receives download notifications.
     */
    public static void setConfig(Config config) {
        PluginManager2.config = config;
    }

    /**
     * Maximum pool size is fixed at 3 with an unbounded queue, so ThreadPoolExecutor never grows
     * past corePoolSize. A core of 0 still starts one worker for queued tasks, and a core above 3
     * makes the constructor throw IllegalArgumentException.
     */
    private static ExecutorService createExecutor(int corePoolSize) {
        return new ThreadPoolExecutor(corePoolSize, 3, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    private final AtomicInteger poolNumber = new AtomicInteger(1);

                    public final Thread newThread(Runnable runnable) {
                        Thread thread = new Thread(runnable);
                        try {
                            String name = thread.getName();
                            thread.setName(name + StringDecoder.decode(new byte[]{}, 188));
                            // remember the thread's original name as belonging to this pool
                            PluginManager2.getThreadNames().put(name, 1);
                        } catch (Throwable th) {
                            // A failed rename or record is only logged, and the thread is still
                            // returned and used.
                            com.kwad.library.solder.lib.SolderLogger.e(StringDecoder.decode(new byte[]{}, 174), Logger2.getStackTraceString(th));
                        }
                        return thread;
                    }
                });
    }

    /**
     * Returns true only for names the factory stored. Any exception while reading is swallowed and
     * yields false.
     */
    public static boolean isPoolThread(String str) {
        try {
            Map<String, Integer> map = threadNames;
            if (map != null) {
                return map.containsKey(str);
            }
        } catch (Throwable th) {
        }
        return false;
    }

    /**
     * Synchronized with a flag check, so concurrent or repeated calls build the scheduler at most
     * once. Without a Config it defaults to retry count 1, Wi-Fi off and core pool 0.
     */
    private synchronized void init(Context context) {
        if (this.mHasInit) {
            return;
        }

        SolderConfig.Builder configBuilder = new SolderConfig.Builder()
                .setName(NativeStringDecoder.decode(new byte[]{35, 76, 42, 75, 38, 106}, 122)).setRetryCount(config != null ?
                        config.getMaxRetryCount() : 1).setDebug(false)
                .setWifiOnly(config != null && config.isWifiOnly());
        Config config2 = config;
        int corePoolSize = config2 != null ? config2.getCorePoolSize() : 0;
        Config config3 = config;
        // The same core size goes both into the executor and into the config, so SolderConfig
        // reports the pool it actually holds.
        SolderConfig solderConfig = configBuilder.setExecutor(createExecutor(corePoolSize))
                .setCorePoolSize(config3 != null ? config3.getCorePoolSize() : 0).build();
        PluginLoader pluginLoader = new PluginLoader(context);
        PluginStorage pluginStorage = new PluginStorage(context, solderConfig);
        PluginDownloader pluginDownloader = new PluginInstallStep(context);

        // With no Config the download is accepted silently. If Config.onDownloaded throws, the
        // error is reported and rethrown as UpdateError code 2010, which loadPlugin's failure
        // handler retries after one second.
        pluginDownloader.setCallback(new PluginDownloader.DownloadCallback() {
            @Override
            public void onDownloaded(PluginRequest pluginRequest, File file) throws PluginError.UpdateError {
                if (getConfig() != null) {
                    try {
                        getConfig().onDownloaded(pluginRequest.getDownloadUrl(), file);
                    } catch (Throwable th) {
                        getConfig().onDownloadError(pluginRequest.getDownloadUrl(), th);
                        throw new PluginError.UpdateError(th.getMessage(), 2010);
                    }
                }
            }
        });
        // Assigned before mHasInit is set, so no reader that sees the flag finds a null loader.
        this.loader = new PluginScheduler(pluginLoader, pluginDownloader, pluginStorage, solderConfig, new DefaultPolicy());
        this.mHasInit = true;
    }

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to threads
     * that skip the lock.
     */
    public static PluginManager2 getInstance() {
        if (instance == null) {
            synchronized (PluginManager2.class) {
                if (instance == null) {
                    instance = new PluginManager2();
                }
            }
        }
        return instance;
    }

    private static volatile PluginManager2 instance;

    public static Map getThreadNames() {
        return threadNames;
    }

    public static Config getConfig() {
        return config;
    }

    /**
     * Calls init first, so Config must already be set for its values to apply. The retry limit is
     * copied from the scheduler config, and setMaxRetry ignores values of 0 or below.
     */
    public final <P extends Plugin2, R extends PluginRequest<P>> void loadPlugin(Context context, @NonNull R pluginRequest, PluginCallback<R, P> pluginCallback) {
        init(context);
        pluginRequest.setMaxRetry(this.loader.getConfig().getRetryCount());
        pluginRequest.setCallback(new PluginLoadCallback<P, R>(pluginCallback, new PluginCallback.Result2<>()) {
            @Override
            public final void onFailed(R r, PluginError pluginError) {
                super.onFailed(r, pluginError);
                SolderLogger.e(StringDecoder.decode(new byte[]{}, 145), new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 181)).append(pluginError.getCode()).append(NativeStringDecoder.decode(new byte[]{}, 161)).append(pluginError.getMessage()).toString());
                // The failed task is removed from the scheduler before any retry is scheduled, so
                // a restart does not collide with it.
                getLoader(PluginManager2.this).cancelTask(r);
                // Reads the error stored on the request, not the pluginError argument, to choose
                // the delay.
                boolean updateFailed = r.getError() instanceof PluginError.UpdateError;
                // download failures are retried after a short delay
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // shouldRetry runs when the post fires and increments the counter. With
                        // maxRetry 1, the first failure gives count 1 ≤ 1 and restarts; the second
                        // gives 2 > 1 and stops. Non-update errors restart with no delay.
                        if (r.shouldRetry()) {
                            getLoader(PluginManager2.this).startTask(r, 16);
                        }
                    }
                }, null, updateFailed ? 1000L : 0L);
            }
        });
        this.loader.startTask(pluginRequest, 16);
    }

    /**
     * With a null context before any init, getSolderConfig throws instead of returning. Deletion
     * runs later on the executor, and its errors are swallowed.
     */
    public final void removePlugin(Context context, String str) {
        if (!this.mHasInit && context != null) {
            init(context);
        }
        if (getSolderConfig() == null || getSolderConfig().getExecutor() == null) {
            return;
        }
        getSolderConfig().getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    getLoader(PluginManager2.this).getFileStore().deleteFile(str);
                } catch (Throwable th) {
                    Logger2.getStackTraceString(th);
                }
            }
        });
    }

    /**
     * Returns null when nothing has initialised the manager, for example a null context on the
     * first call.
     */
    @Nullable
    public final Plugin2 getPlugin(Context context, String str) {
        if (!this.mHasInit && context != null) {
            init(context);
        }
        PluginScheduler pluginScheduler = this.loader;
        if (pluginScheduler != null) {
            return pluginScheduler.getInstaller().getPlugin(str);
        }
        return null;
    }

    /**
     * Throws a RuntimeException before init rather than returning null, so callers such as the
     * Plugin2 constructor need the manager initialised first.
     */
    public final SolderConfig getSolderConfig() {
        if (this.mHasInit) {
            return this.loader.getConfig();
        }
        throw new RuntimeException(NativeStringDecoder.decode(new byte[]{}, 13));
    }
}
