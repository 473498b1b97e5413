// Stands in for com.qq.e.comm.managers.ManagerProvider of the GDT ad SDK (closed, not served): the
// SDK's state once GDTAdSdk.initWithoutStart has run (app id, client id, plugin manager); init runs the
// SDK's FactoryPreloadTask, which marks it initialised once the plugin's factory is had.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.managers.plugin.PluginManager;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ManagerProvider {
    /** The SDK's background executor, on which its managers make their plugin delegates. */
    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        return thread;
    });
    private static final ManagerProvider INSTANCE = new ManagerProvider();
    public final PluginManager mainManager = new PluginManager();
    private final String clientId = UUID.randomUUID().toString();
    volatile boolean initialized;
    private String appId;
    private Context context;

    public static ManagerProvider getInstance() {
        return INSTANCE;
    }

    synchronized void init(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        new FactoryPreloadTask(this, false).run();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getAppId() {
        return appId;
    }

    public Context getContext() {
        return context;
    }

    public String getClientId() {
        return clientId;
    }

    public PluginManager getPluginManager() {
        return mainManager;
    }
}
