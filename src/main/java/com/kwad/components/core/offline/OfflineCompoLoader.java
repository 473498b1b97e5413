/*
 * Loads a component class either from this class's own class loader or from a plugin fetched and
 * installed through SolderManager, then hands a reflectively created instance to the subclass
 * through onCompoLoaded. init is the entry point: when isEnabled is true it stamps startTime and
 * calls loadPlugin, otherwise it uninstalls the plugin by name. The plugin callback sets the
 * shared scene field, reports each stage, and on load passes the plugin class loader to loadCompo.
 * Every report carries getDuration, measured from startTime.
 */
package com.kwad.components.core.offline;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.kwad.components.core.CoreConfig;
import com.kwad.components.core.offline.report.CompoReporter;
import com.kwad.components.core.offline.report.CompoTracker;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.PluginManager2;
import com.kwad.library.solder.lib.ext.PluginCallback;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.info.PluginInfo;
import com.kwad.library.solder.lib.task.PluginTask;
import com.kwad.library.solder.manager.SolderManager;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.service.ServiceProvider;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

/**
 * 离线包组件加载器
 *
 * @description 离线包组件加载器
 */
public abstract class OfflineCompoLoader<T extends IOfflineCompo<?>> {

    /**
     * Shared by all callbacks and reports; set in onPreUpdate and onCanceled, so reports made
     * before an update starts carry whatever value it last held.
     */
    private String scene = "";

    /**
     * Set only when init runs with the component enabled; while it is still zero, getDuration
     * returns the full elapsedRealtime since boot.
     */
    private long startTime;

    public abstract String getTag();

    public abstract boolean isEnabled();

    public abstract String getPluginKey();

    public abstract String getHostUrl();

    public abstract String getPluginName();

    public abstract String getPluginVersion();

    public abstract String getCompoClassName();

    public abstract String getExtraConfig();

    public abstract String getPosId();

    /**
     * 加载组件
     *
     * @param context 上下文
     * @param compo   组件实例
     */
    public abstract void onCompoLoaded(Context context, boolean isUseOnline, T compo);

    /**
     * Any Throwable here is reported with code 4005, including a missing class, a class without an
     * accessible no-arg constructor, a class not implementing IOfflineCompo (the erased cast
     * checks that bound), and exceptions thrown by the subclass's onCompoLoaded.
     */
    private void loadCompo(Context context, boolean isUseOnline, ClassLoader classLoader) {
        reportElapsed();
        String className = getCompoClassName();
        try {
            final Class<?> clazz = classLoader.loadClass(className);
            @SuppressWarnings("unchecked") final T compo = (T) clazz.newInstance();
            Log2.debug(getTag(), NativeStringDecoder.decode(new byte[]{}, 152) + compo.getClass().getName()
                    + NativeStringDecoder.decode(new byte[]{}, 146) + isUseOnline
                    + Base64DecryptKt.decrypt(new byte[]{}, 142) + classLoader);
            onCompoLoaded(context, isUseOnline, compo);
        } catch (Throwable throwable) {
            CompoReporter.reportError(getPosId(), getDuration(), 4005, Base64DecryptKt.decrypt(new byte[]{}, 92), scene);
            Log2.e(getTag(), NativeStringDecoder.decode(new byte[]{}, 208) + className, throwable);
        }
    }

    private void loadPlugin(final Context context) {
        // The local-component flag skips download entirely and always reports isUseOnline as
        // false.
        if (CoreConfig.useLocalCompo) {
            Log2.debug(getTag(), NativeStringDecoder.decode(new byte[]{}, 100));
            loadCompo(context, false, getClass().getClassLoader());
            return;
        }

        // The request is built before load, so any missing-field error from createRequest is
        // reported even though loading still goes ahead.
        final PluginInfo pluginInfo = createRequest();
        Log2.debug(getTag(), Base64DecryptKt.decrypt(new byte[]{}, 170) + pluginInfo);
        SolderManager.load(context, pluginInfo, new PluginCallback.Adapter<PluginTask, PluginLoader>() {

            // Set in onPreUpdate; if onPostUpdate arrives without it, the computed elapsed time is
            // the full elapsedRealtime.
            public long startedAt;

            @Override
            public void onPostUpdate(PluginTask request) {
                super.onPostUpdate(request);
                Log2.debug(getTag(), NativeStringDecoder.decode(new byte[]{}, 43));
                long elapsed = SystemClock.elapsedRealtime() - startedAt;
                CompoTracker.trackUpdateFinished(getPosId(), getDuration(), elapsed, scene);
            }

            @Override
            public void onPreUpdate(PluginTask request) {
                super.onPreUpdate(request);
                startedAt = SystemClock.elapsedRealtime();
                // scene takes one of two fixed values depending on whether the task is remote;
                // later prepared, preload, loaded and failed reports reuse it.
                scene = request.isRemote() ? NativeStringDecoder.decode(new byte[]{}, 31)
                        : Base64DecryptKt.decrypt(new byte[]{}, 141);
                Log2.debug(getTag(), Base64DecryptKt.decrypt(new byte[]{}, 131));
                CompoTracker.trackUpdateStart(getPosId(), getDuration(), scene);
            }

            @Override
            public void onCanceled(PluginTask request) {
                super.onCanceled(request);
                Log2.debug(getTag(), NativeStringDecoder.decode(new byte[]{}, 33));
                // Overwrites scene so any later report is tagged as canceled; the reported state
                // comes from the task's manager config.
                scene = Base64DecryptKt.decrypt(new byte[]{}, 244);
                CompoReporter.reportCanceled(getPosId(), getDuration(), request.getManager().getConfig().getState());
            }

            @Override
            public void onPrepared(PluginTask request) {
                super.onPrepared(request);
                Log2.debug(getTag(), Base64DecryptKt.decrypt(new byte[]{}, 48));
                CompoReporter.reportPrepared(getPosId(), getDuration(), scene);
            }

            @Override
            public void onPreLoad(PluginTask request) {
                super.onPreLoad(request);
                Log2.debug(getTag(), Base64DecryptKt.decrypt(new byte[]{}, 151));
                CompoReporter.reportPreLoad(getPosId(), getDuration(), scene);
            }

            @Override
            public void onLoaded(PluginTask request, PluginLoader loader) {
                super.onLoaded(request, loader);
                Log2.debug(getTag(), NativeStringDecoder.decode(new byte[]{}, 187));
                CompoReporter.reportPluginLoaded(getPosId(), getDuration(), scene);
                // isUseOnline is false only when scene equals one fixed decoded value; every other
                // scene, including one never set by an update, counts as online.
                loadCompo(context, !Base64DecryptKt.decrypt(new byte[]{}, 139).equals(scene), loader.getPluginClassLoader());
            }

            @Override
            public void onFailed(PluginTask request, PluginError result) {
                super.onFailed(request, result);
                // Update-failure tracking happens only when the task state is 1; the error report
                // below is sent for every failure.
                if (request.getState() == 1) {
                    CompoTracker.trackUpdateFailed(getPosId(), getDuration(), result.getCode(), scene, result.getMessage());
                }
                CompoReporter.reportError(getPosId(), getDuration(), result.getCode(),
                        NativeStringDecoder.decode(new byte[]{}, 195) + result.getMessage(), scene);
                Log2.debug(getTag(), Base64DecryptKt.decrypt(new byte[]{}, 87) + result);
            }
        });
    }

    /**
     * Builds the install request from the subclass getters; the download URL goes through
     * IdcManager.resolveUrl and the plugin key serves as checksum.
     */
    private PluginInfo createRequest() {
        final PluginInfo request = new PluginInfo();
        request.pluginName = getPluginName();
        request.installed = true;
        request.pending = false;
        request.downloadUrl = IdcManager.getInstance().resolveUrl(getHostUrl());
        request.version = getPluginVersion();
        request.checksum = getPluginKey();
        // With this flag the plugin is read from the asset named by getExtraConfig instead of
        // being downloaded.
        if (CoreConfig.usePackageName) {
            request.assetName = getExtraConfig();
            request.fromAssets = true;
        }

        // An empty key, name, version or host URL only triggers a 6001 report; the request is
        // still returned and used.
        if (TextUtils.isEmpty(getPluginKey())
                || TextUtils.isEmpty(getPluginName())
                || TextUtils.isEmpty(getPluginVersion())
                || TextUtils.isEmpty(getHostUrl())) {
            CompoReporter.reportError(getPosId(), getDuration(), 6001, Base64DecryptKt.decrypt(new byte[]{}, 201), scene);
        }

        return request;
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public final void init(final Context context) {
        // The outer catch reports any Throwable, so init never throws to its caller.
        try {
            boolean isPluginEnable = isEnabled();
            if (isPluginEnable) {
                startTime = SystemClock.elapsedRealtime();
                CompoReporter.reportInitStart(getPosId(), getDuration());
                Log2.debug(getTag(), NativeStringDecoder.decode(new byte[]{}, 240));
                loadPlugin(context);
            } else {
                // Uninstall failures when disabled are swallowed without any report.
                try {
                    Log2.debug(getTag(), Base64DecryptKt.decrypt(new byte[]{}, 163));
                    SolderManager.uninstall(context, getPluginName());
                } catch (Throwable ignore) {
                }
            }
        } catch (Throwable tr) {
            ServiceProvider.reportSdkCaughtException(tr);
        }
    }

    /**
     * Called at the start of every loadCompo attempt, so the load-start report marks when class
     * loading began relative to init.
     */
    private void reportElapsed() {
        Log2.debug(getTag(), NativeStringDecoder.decode(new byte[]{}, 67) + getDuration());
        CompoReporter.reportCompoLoadStart(getPosId(), getDuration());
    }

    /**
     * For example, startTime 1000 and current elapsedRealtime 1350 give 350 ms.
     */
    private long getDuration() {
        return SystemClock.elapsedRealtime() - startTime;
    }

    /**
     * The state reported comes from the global PluginManager2 config, not from a specific task.
     */
    public final void reportLoadState() {
        Log2.debug(getTag(), NativeStringDecoder.decode(new byte[]{}, 85) + getDuration());
        int state = PluginManager2.getInstance().getConfig().getState();
        CompoReporter.reportLoadState(getPosId(), getDuration(), state);
    }

    /**
     * Always reported under code 5001; the caller's code is only appended to the message text.
     */
    public final void reportLoadError(int code) {
        Log2.debug(getTag(), NativeStringDecoder.decode(new byte[]{}, 172) + getDuration());
        CompoReporter.reportError(getPosId(), getDuration(), 5001, NativeStringDecoder.decode(new byte[]{}, 113) + code, scene);
    }

}
