/*
 * Acts as the storage object each request is bound to, handing out the config, installer, updater,
 * file store and dispatcher it was built with. startTask picks an update or install action by type
 * and cancels any tracked task for the same request name. It then runs loadPlugin on the config's
 * executor, which binds the request and dispatches the action. Tasks are tracked by request name
 * in a lazily created map guarded by the object's lock, and cancelTask cancels the current one and
 * clears its entry.
 */
package com.kwad.library.solder.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.ext.DefaultPolicy;
import com.kwad.library.solder.lib.ext.SolderConfig;
import com.kwad.library.solder.lib.request.PluginDownloader;
import com.kwad.library.solder.lib.request.PluginInstaller;
import com.kwad.library.solder.lib.request.PluginRequest;
import com.kwad.library.solder.lib.request.IStorage;
import com.kwad.library.solder.lib.request.PluginStorage;
import com.m.codec.NativeStringDecoder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import app.crypto.strings.Base64DecryptKt;

public final class PluginScheduler implements PluginStorage {
    private final SolderConfig config;
    private final PluginInstaller installer;
    private final PluginDownloader updater;
    private final IStorage fileStore;
    private final DefaultPolicy dispatcher;
    /**
     * Created on first access through ensureMap; an entry stays until a newer task replaces it or
     * cancelTask clears it.
     */
    private Map<String, PluginTask> taskMap;

    public PluginScheduler(PluginInstaller installer, PluginDownloader updater, IStorage fileStore, SolderConfig config, DefaultPolicy dispatcher) {
        this.installer = installer;
        this.updater = updater;
        this.fileStore = fileStore;
        this.config = config;
        this.dispatcher = dispatcher;
    }

    @Override
    public final SolderConfig getConfig() {
        return this.config;
    }

    @Override
    public final PluginInstaller getInstaller() {
        return this.installer;
    }

    @Override
    public final PluginDownloader getUpdater() {
        return this.updater;
    }

    @Override
    public final IStorage getFileStore() {
        return this.fileStore;
    }

    @Override
    public final DefaultPolicy getDispatcher() {
        return this.dispatcher;
    }

    public final PluginRequest loadPlugin(@NonNull PluginRequest request, @NonNull PluginAction action) {
        // A storage already set on the request is kept; startTask always sets this one before
        // submitting.
        if (request.getStorage() == null) {
            request.setStorage(this);
        }
        new StringBuilder(Base64DecryptKt.decode(new byte[]{}, 127)).append(request.getName()).append(NativeStringDecoder.decode(new byte[]{}, 67)).append(request.getLog());
        // Runs on the calling thread, which for startTask is an executor thread; the same request
        // object is returned.
        action.dispatch(request);
        return request;
    }

    public final PluginTask startTask(@NonNull final PluginRequest request, @NonNull int taskType) {
        final PluginAction action = PluginAction.create(this, taskType);
        PluginTask olderTask = getTask(request.getName());
        if (olderTask != null) {
            // The older task's request is marked cancelled and its future cancelled before the new
            // task replaces it in the map.
            olderTask.cancel();
        }
        request.setStorage(this);
        Future<PluginRequest> taskFuture = this.config.getExecutor().submit(new Callable<PluginRequest>() {
            @Override
            public final PluginRequest call() {
                return PluginScheduler.this.loadPlugin(request, action);
            }
        });
        PluginTask task = new PluginTask(request, taskFuture);
        putTask(request.getName(), task);
        return task;
    }

    public final void cancelTask(@NonNull PluginRequest request) {
        PluginTask task = getTask(request.getName());
        if (task != null) {
            task.cancel();
        }
        // Null is stored rather than removing the key, so getTask returns null for that name
        // afterwards.
        putTask(request.getName(), null);
    }

    private synchronized void putTask(String key, PluginTask task) {
        this.taskMap = ensureMap(this.taskMap);
        if (key != null) {
            this.taskMap.put(key, task);
        }
    }

    @Nullable
    private synchronized PluginTask getTask(String key) {
        this.taskMap = ensureMap(this.taskMap);
        if (key != null) {
            return this.taskMap.get(key);
        }
        return null;
    }

    private static Map<String, PluginTask> ensureMap(Map<String, PluginTask> map) {
        // The shared immutable empty map is replaced too, since put on it would throw
        // UnsupportedOperationException.
        if (map == null || map == Collections.EMPTY_MAP) {
            return new HashMap();
        }
        return map;
    }

    public static abstract class PluginAction {
        public final PluginStorage owner;

        public abstract void dispatch(PluginRequest pluginRequest);

        public PluginAction(PluginStorage owner) {
            this.owner = owner;
        }

        public static final class UpdateAction extends PluginAction {
            public UpdateAction(PluginStorage owner) {
                super(owner);
            }

            @Override
            public final void dispatch(PluginRequest request) {
                // Only calls the updater and ignores its boolean result, so no install follows
                // from this action.
                this.owner.getUpdater().download(request);
            }
        }

        public static final class InstallAction extends PluginAction {
            public InstallAction(PluginStorage owner) {
                super(owner);
            }

            @Override
            public final void dispatch(PluginRequest request) {
                this.owner.getInstaller().startLoad(request);
            }
        }

        // Type 1 goes to the updater, every other type to the installer
        public static PluginAction create(PluginStorage owner, int action) {
            switch (action) {
                case 1:
                    return new UpdateAction(owner);
                default:
                    return new InstallAction(owner);
            }
        }
    }

    public static final class PluginTask {
        private final PluginRequest plugin;
        private final Future<PluginRequest> future;

        public PluginTask(PluginRequest plugin, Future<PluginRequest> future) {
            this.plugin = plugin;
            this.future = future;
        }

        public final void cancel() {
            this.plugin.cancel();
            // The request flag is set first so the loader's isCanceled checks see it; cancel(true)
            // may also interrupt the thread running loadPlugin.
            this.future.cancel(true);
        }
    }
}
