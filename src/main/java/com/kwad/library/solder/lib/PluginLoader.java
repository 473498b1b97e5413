/*
 * Loads a requested plugin and reports each stage to the dispatcher held by the request's storage.
 * startLoad first reuses a loaded plugin cached under the request name. Failing that, it looks for
 * a stored copy of the requested version, and otherwise hands the request to the updater. A usable
 * file path then goes through installPlugin, which starts the plugin and caches it. The notify
 * helpers set the request's state before each dispatcher callback, so a successful load passes
 * through states 7 and 8 before ending at 5.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.info.PluginInfo;
import com.kwad.library.solder.lib.info.PluginVersion;
import com.kwad.library.solder.lib.request.Plugin2;
import com.kwad.library.solder.lib.request.PluginInstaller;
import com.kwad.library.solder.lib.request.PluginRequest;
import com.kwad.library.solder.lib.request.PluginStorage;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.m.codec.NativeStringDecoder;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.crypto.strings.Base64DecryptKt;

public final class PluginLoader implements PluginInstaller {
    /**
     * Holds only plugins whose isLoaded() was true when stored, keyed by request name; nothing in
     * this class removes entries.
     */
    private final ConcurrentHashMap<String, Plugin2> pluginCache = new ConcurrentHashMap<>();
    private final Context mContext;

    public PluginLoader(Context context) {
        // The application context is kept instead of the given one, and it is the context every
        // plugin is started with.
        mContext = context.getApplicationContext();
    }

    @Override
    public final synchronized Plugin2 getPlugin(String pluginId) {
        Plugin2 pluginObj = pluginCache.get(pluginId);
        if (pluginObj == null || pluginObj.isLoaded()) {
            return pluginObj;
        }
        return null;
    }

    /**
     * Ignores null or unloaded plugins, so the cache never holds an entry that getPlugin would
     * hide.
     */
    private synchronized void cachePlugin(String pluginId, Plugin2 pluginObj) {
        if (pluginObj != null && pluginObj.isLoaded()) {
            pluginCache.put(pluginId, pluginObj);
        }
    }

    @Override
    public final void startLoad(@NonNull PluginRequest request) {
        new StringBuilder(Base64DecryptKt.decode(new byte[]{}, 87)).append(request.getName());
        request.appendLog(NativeStringDecoder.decode(new byte[]{}, 132));
        // onPrepared is sent before the cancel check, so even a cancelled request is reported as
        // prepared and is then reset to state 0.
        notifyPrepared(request);
        if (request.isCanceled()) {
            notifyReset(request);
            return;
        }
        // The cache is read here without getPlugin's lock; a cached but unloaded entry falls
        // through to a fresh load.
        final Plugin2 installed = this.pluginCache.get(request.getName());
        if (installed != null && installed.isLoaded()) {
            request.setPlugin(installed);
            new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 204)).append(request.getName()).append(Base64DecryptKt.decode(new byte[]{}, 135)).append(installed.getFilePath());
            notifyLoaded(request, installed);
            return;
        }
        final PluginInfo info = request.getInfo();
        // The info is needed below for the pending and active download checks, so a request
        // without it fails at once with code 2006.
        if (info == null) {
            notifyFailed(request, new PluginError.LoadError(NativeStringDecoder.decode(new byte[]{}, 224), 2006));
            return;
        }
        List<PluginVersion> localVersions = request.getVersions();
        PluginVersion best = null;
        if (localVersions != null && !localVersions.isEmpty()) {
            // Keeps the stored version equal to the requested one and deletes every other stored
            // version from the file store; with duplicates the last match wins. Example: stored
            // 1.0 and 1.2 with request 1.2 leaves best at 1.2 and removes 1.0.
            for (PluginVersion candidate : localVersions) {
                if (request.getVersion().equals(candidate.version)) {
                    best = candidate;
                } else {
                    request.getStorage().getFileStore().deletePlugin(request.getName(), candidate.version);
                }
            }
        }
        if (best == null) {
            // Without Wi-Fi, a download is refused when info is pending, or when it is active and
            // the request has been retried at least once; an active request on its first try still
            // downloads.
            if (!NetworkUtils.isWifiConnected(this.mContext) && (info.pending || (info.active && request.getRetryCount() > 0))) {
                notifyFailed(request, new PluginError.NotWifiDownloadError(NativeStringDecoder.decode(new byte[]{}, 233), 2007));
                return;
            }
            try {
                // A false result returns with no callback from this method; any exception from the
                // updater becomes an UpdateError with code 2006.
                boolean isContinue = request.getStorage().getUpdater().download(request);
                if (!isContinue) {
                    return;
                }
            } catch (Throwable e) {
                notifyFailed(request, new PluginError.UpdateError(e, 2006));
                return;
            }
        } else {
            String path = request.getStorage().getFileStore().getPluginPath(best.pluginName, best.version);
            new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 237)).append(path);
            // A stored copy is loaded in place: both paths point at it, and state 2 sends it to
            // the install step below.
            request.setPathOverride(path);
            request.setDefaultPath(path);
            request.setState(2);
            request.setVersion(best.version);
        }
        // Only states 2, 3 and 4 lead to an install; after a download this is whatever state the
        // updater left, and any other state fails with code 2002.
        if (request.getState() == 2 || request.getState() == 3 || request.getState() == 4) {
            String filePath = request.getFilePath();
            new StringBuilder(Base64DecryptKt.decode(new byte[]{}, 219)).append(request.getName()).append(Base64DecryptKt.decode(new byte[]{}, 191)).append(filePath);
            if (TextUtils.isEmpty(filePath)) {
                notifyFailed(request, new PluginError.LoadError(Base64DecryptKt.decode(new byte[]{}, 68), 2009));
            } else if (request.isCanceled()) {
                notifyReset(request);
            } else {
                try {
                    Plugin2 pluginObj = installPlugin(request);
                    request.setPlugin(pluginObj);
                    new StringBuilder(Base64DecryptKt.decode(new byte[]{}, 128)).append(request.getName()).append(Base64DecryptKt.decode(new byte[]{}, 13)).append(filePath);
                    notifyLoaded(request, pluginObj);
                } catch (PluginError.LoadError | PluginError.InstallError error) {
                    notifyFailed(request, error);
                } catch (Throwable e2) {
                    SolderLogger.e(Base64DecryptKt.decode(new byte[]{}, 121), Base64DecryptKt.decode(new byte[]{}, 67) + filePath, e2);
                    notifyFailed(request, new PluginError.InstallError(Base64DecryptKt.decode(new byte[]{}, 77) + e2.getMessage(), 4004));
                }
            }
        } else {
            notifyFailed(request, new PluginError.InstallError(Base64DecryptKt.decode(new byte[]{}, 182), 2002));
        }
    }

    /**
     * Sets state 7, builds the plugin from the request's file path, and throws LoadError 3001 if
     * that file is missing. A plugin already loaded under the same name is returned instead.
     * Otherwise a file-store copy that passes the checksum check is started directly, or else the
     * file store installs the plugin and it is started from the returned path. Each return first
     * sets state 8 through notifyCanceled, which startLoad then replaces with 5.
     */
    private Plugin2 installPlugin(PluginRequest request) throws PluginError.InstallError, PluginError.LoadError {
        notifyInstalled(request);
        Plugin2 plugin = request.createPlugin(request.getFilePath()).setInfo(request.getInfo());
        String installPath = plugin.getFilePath();
        File file = new File(installPath);
        new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 56)).append(request.getName()).append(Base64DecryptKt.decode(new byte[]{}, 50)).append(installPath);
        PluginStorage storage = request.getStorage();
        if (!file.exists()) {
            throw new PluginError.LoadError(Base64DecryptKt.decode(new byte[]{}, 83), 3001);
        }
        String pluginId = request.getName();
        String pluginVersion = request.getVersion();
        // A loaded plugin cached under this name wins, and the newly created plugin object is
        // never started.
        Plugin2 installed = getPlugin(pluginId);
        if (installed != null) {
            new StringBuilder(Base64DecryptKt.decode(new byte[]{}, 59)).append(pluginVersion);
            notifyCanceled(request);
            return installed;
        }
        plugin.setId(pluginId);
        plugin.setVersion(pluginVersion);
        // A copy that passes verification is reused without another install; if it verifies but
        // its file is not available, the code falls through to a fresh install.
        if (storage.getFileStore().verifyPlugin(pluginId, pluginVersion, request.getChecksum())) {
            String storagePath = storage.getFileStore().getPluginPath(pluginId, pluginVersion);
            if (FileUtils.isFileAvailable(storagePath)) {
                new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 100)).append(pluginId);
                plugin.setAlias(storagePath);
                plugin.start(this.mContext, storagePath);
                cachePlugin(pluginId, plugin);
                notifyCanceled(request);
                return plugin;
            }
        }
        new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 115)).append(pluginId);
        String resultPath = storage.getFileStore().install(plugin);
        plugin.setAlias(resultPath);
        plugin.start(this.mContext, resultPath);
        // cachePlugin stores the plugin only if start left it loaded, but it is returned either
        // way.
        cachePlugin(pluginId, plugin);
        // The source file is removed once it has been copied to its storage path
        if (installPath.endsWith(storage.getConfig().getSuffix())) {
            FileUtils.delete(installPath);
        }
        notifyCanceled(request);
        return plugin;
    }

    private static void notifyInstalled(PluginRequest request) {
        new StringBuilder(Base64DecryptKt.decode(new byte[]{}, 88)).append(request.getState());
        request.setState(7);
        request.getStorage().getDispatcher().onInstalled(request);
    }

    private static void notifyLoaded(PluginRequest request, Plugin2 pluginObj) {
        new StringBuilder(Base64DecryptKt.decode(new byte[]{}, 129)).append(request.getState());
        request.setState(5);
        request.getStorage().getDispatcher().onLoaded(request, pluginObj);
    }

    /**
     * Unlike the other helpers, this leaves the request's state unchanged.
     */
    private static void notifyPrepared(PluginRequest request) {
        new StringBuilder(Base64DecryptKt.decode(new byte[]{}, 244)).append(request.getState());
        request.getStorage().getDispatcher().onPrepared(request);
    }

    private static void notifyFailed(PluginRequest request, PluginError e) {
        new StringBuilder(Base64DecryptKt.decode(new byte[]{}, 71)).append(request.getState());
        // The error is stored on the request before onFailed, so listeners can also read it from
        // the request.
        request.setState(6);
        request.setError(e);
        request.getStorage().getDispatcher().onFailed(request, e);
    }

    private static void notifyReset(PluginRequest request) {
        new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 26)).append(request.getState());
        request.setState(0);
        request.getStorage().getDispatcher().onReset(request);
    }

    private static void notifyCanceled(PluginRequest request) {
        new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 155)).append(request.getState());
        // Also reached on every successful path through installPlugin, so state 8 does not by
        // itself mean the load stopped.
        request.setState(8);
        request.getStorage().getDispatcher().onCanceled(request);
    }
}
