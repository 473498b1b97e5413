/*
 * Holds the state of one plugin load: metadata copied from PluginInfo at construction, a lifecycle
 * state guarded by a lock, a text log, a retry counter and a lazily scanned list of installed
 * versions. Every setState call appends the new state to the log. Scanning needs setStorage to
 * have been called first. During the scan, any installed copy that is not the wanted version, or
 * fails verification, is deleted from storage. shouldRetry resets the state and the cached
 * versions and advances the counter against maxRetry.
 */
package com.kwad.library.solder.lib.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.ext.PluginCallback;
import com.kwad.library.solder.lib.info.PluginInfo;
import com.kwad.library.solder.lib.info.PluginVersion;
import com.m.codec.NativeStringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.crypto.strings.StringDecoder;
import runtime.support.text.builder.TextBuilder;

public abstract class PluginRequest<P extends Plugin2> {
    public PluginCallback        callback;
    public Throwable             error;
    /**
     * Starts with the text of the initial state -1, and each appendLog adds a separator and the
     * entry.
     */
    public StringBuffer          log = new StringBuffer(String.valueOf(-1));
    public String                mDownloadUrl;
    public PluginInfo info;
    public int                   maxRetry;
    public String                name;
    public String                checksum;
    public P                     plugin;
    public String                pathOverride;
    public String                defaultPath;
    /**
     * -1 means not started or reset by shouldRetry, and 0 means cancelled. Other values come from
     * callers of setState.
     */
    public int                   mState     = -1;
    public int                   retryCount = 0;
    public List<PluginVersion>   versions;
    public PluginStorage            storage;
    public String                assetName;
    public boolean               fromAssets = false;
    public long  fileSize;
    public boolean forced;
    public String  mVersion;

    private final byte[] lock = new byte[0];

    /**
     * pluginInfo must be non-null. Fields are assigned once here, so later edits to info's fields
     * are not seen by the getters that read these copies.
     */
    public PluginRequest(PluginInfo pluginInfo) {
        this.info = pluginInfo;
        this.name = pluginInfo.pluginName;
        this.mVersion = this.info.version;
        this.checksum = this.info.checksum;
        this.fromAssets = this.info.fromAssets;
        this.assetName = this.info.assetName;
        this.fileSize = this.info.fileSize;
        this.mDownloadUrl = this.info.downloadUrl;
    }

    // keeps only the installed copy matching the wanted version and checksum, deleting the others
    private List<PluginVersion> scanVersions(String pluginName, String version, String checksum) {
        ArrayList arrayList = new ArrayList();
        // An empty name or version returns an empty list without touching storage.
        if (!TextUtils.isEmpty(pluginName) && !TextUtils.isEmpty(version)) {
            File file = new File(this.storage.getFileStore().getFilePath(pluginName));
            if (!file.exists()) {
                return arrayList;
            }
            String[] list = file.list();
            if (list == null || list.length == 0) {
                return arrayList;
            }
            for (String installedVersion : list) {
                // Example: wanted version "3" with entries "2" and "3". "2" is deleted, and "3" is
                // kept only if verifyPlugin passes the checksum, otherwise it is deleted too.
                // Directory entries are unique, so the result has at most one element.
                if (TextUtils.isEmpty(installedVersion) || TextUtils.isEmpty(version) || !version.equals(installedVersion) || !this.storage.getFileStore().verifyPlugin(pluginName, installedVersion, checksum)) {
                    this.storage.getFileStore().deletePlugin(pluginName, installedVersion);
                } else {
                    PluginVersion pluginVersion = new PluginVersion();
                    pluginVersion.pluginName = pluginName;
                    pluginVersion.version = installedVersion;
                    pluginVersion.verified = true;
                    arrayList.add(pluginVersion);
                }
            }
            Collections.sort(arrayList);
        }
        return arrayList;
    }

    public final PluginRequest setStorage(PluginStorage pluginHost) {
        this.storage = pluginHost;
        return this;
    }

    public final void setCallback(PluginCallback pluginCallback) {
        this.callback = pluginCallback;
    }

    public final void setVersion(String str) {
        this.mVersion = str;
    }

    /**
     * Null or empty text is ignored, so a null message from setError adds nothing.
     */
    public final PluginRequest appendLog(String str) {
        if (!TextUtils.isEmpty(str)) {
            this.log.append(StringDecoder.decode(new byte[]{}, 200)).append(str);
        }
        return this;
    }

    public final void setPathOverride(String str) {
        this.pathOverride = str;
    }

    public final void setDefaultPath(String str) {
        this.defaultPath = str;
    }

    public abstract P createPlugin(String str);

    /**
     * The log is appended after the lock is released, so the state and its log entry are not
     * updated atomically together.
     */
    public final PluginRequest setState(int i) {
        synchronized (this.lock) {
            this.mState = i;
        }
        return appendLog(String.valueOf(i));
    }

    /**
     * Values of 0 or below are ignored; left unset, maxRetry stays 0, so shouldRetry returns false
     * on its first call.
     */
    public final void setMaxRetry(int i) {
        if (i > 0) {
            this.maxRetry = i;
        }
    }

    public final void setPlugin(P p) {
        this.plugin = p;
    }

    /**
     * The nested lock is on the same object, so it re-enters rather than deadlocking.
     */
    public final void cancel() {
        synchronized (this.lock) {
            setState(0);
        }
    }

    @Nullable
    public final String getDownloadUrl() {
        return this.mDownloadUrl;
    }

    public final int getState() {
        int i;
        synchronized (this.lock) {
            i = this.mState;
        }
        return i;
    }

    public final String getVersion() {
        return this.mVersion;
    }

    public final boolean isCanceled() {
        return this.mState == 0;
    }

    public final PluginRequest setError(@NonNull Throwable th) {
        this.error = th;
        return appendLog(th.getLocalizedMessage());
    }

    @NonNull
    public String toString() {
        return TextBuilder.build(new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 30)), this.name, '\'', '}');
    }

    public final PluginStorage getStorage() {
        return this.storage;
    }

    public final String getLog() {
        return this.log.toString();
    }

    @Nullable
    public final Throwable getError() {
        return this.error;
    }

    /**
     * Besides counting, it resets the state to -1 and drops the cached versions so the next
     * getVersions rescans storage.
     */
    public final boolean shouldRetry() {
        setState(-1);
        this.versions = null;
        int i = this.retryCount + 1;
        this.retryCount = i;
        return i <= this.maxRetry;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final boolean isForced() {
        return this.forced;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    /**
     * A non-empty override takes precedence over the default path.
     */
    @Nullable
    public final String getFilePath() {
        return !TextUtils.isEmpty(this.pathOverride) ? this.pathOverride : this.defaultPath;
    }

    @Nullable
    public final PluginCallback getCallback() {
        return this.callback;
    }

    public final boolean isFromAssets() {
        return this.fromAssets;
    }

    public final String getAssetName() {
        return this.assetName;
    }

    public final String getChecksum() {
        return this.checksum;
    }

    public final PluginInfo getInfo() {
        return this.info;
    }

    /**
     * The scan result is cached until shouldRetry clears it. With an empty name, whatever is
     * cached is returned, which may be null.
     */
    public final List<PluginVersion> getVersions() {
        String name = getName();
        if (!TextUtils.isEmpty(name) && this.versions == null) {
            this.versions = scanVersions(name, getVersion(), getChecksum());
        }
        return this.versions;
    }
}
