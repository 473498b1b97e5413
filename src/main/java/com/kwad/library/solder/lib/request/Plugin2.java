/*
 * Base for a loadable plugin: a subclass supplies load, and start runs it and then sets a loaded
 * flag that isLoaded reports across threads. The constructor takes SolderConfig from the manager
 * singleton, so it throws unless the manager is already initialised. Descriptive fields (info,
 * version, id, alias) are filled in through setters after construction.
 */
package com.kwad.library.solder.lib.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.PluginManager2;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.SolderConfig;
import com.kwad.library.solder.lib.info.PluginInfo;
import com.m.codec.NativeStringDecoder;

import java.io.File;

import runtime.support.text.builder.TextBuilder;

public abstract class Plugin2 {

    public        String       alias;
    public        File         file;
    public        PluginInfo   info;
    public        String       mVersion;
    public        String       id;
    public SolderConfig config;

    /**
     * Lock object guarding only the loaded flag.
     */
    private final byte[]  lock   = new byte[0];
    private       boolean loaded = false;
    private final String  filePath;

    public Plugin2(String str) {
        this.filePath = str;
        this.alias = str;

        this.config = PluginManager2.getInstance().getSolderConfig();
    }

    /**
     * The unsynchronized fast path is possible because the flag only ever moves from false to
     * true.
     */
    private void markLoaded() {
        if (loaded) {
            return;
        }
        synchronized (this.lock) {
            this.loaded = true;
        }
    }

    public final Plugin2 setInfo(@NonNull PluginInfo pluginInfo) {
        this.info = pluginInfo;
        return this;
    }

    public final void setVersion(String str) {
        this.mVersion = str;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setAlias(String str) {
        this.alias = str;
    }

    public abstract void load(Context context, String str) throws PluginError.LoadError;

    public final String getFilePath() {
        return this.filePath;
    }

    public final String getId() {
        return this.id;
    }

    public final String getVersion() {
        return this.mVersion;
    }

    /**
     * Null until setInfo has been called.
     */
    public final String getChecksum() {
        PluginInfo pluginInfo = this.info;
        if (pluginInfo != null) {
            return pluginInfo.checksum;
        }
        return null;
    }

    /**
     * Checks the field first and falls back to a read under the lock, so a write made under the
     * lock is seen.
     */
    public final boolean isLoaded() {
        if (this.loaded) {
            return true;
        }
        synchronized (this.lock) {
            return this.loaded;
        }
    }

    /**
     * If load throws LoadError, markLoaded is skipped and isLoaded stays false.
     */
    public final void start(Context context, String str) throws PluginError.LoadError {
        load(context, str);
        markLoaded();
    }

    @Override
    public String toString() {
        return TextBuilder.build(new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 14)), this.filePath, '\'', '}');
    }
}
