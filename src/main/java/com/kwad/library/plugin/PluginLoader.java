/*
 * Loads a plugin archive into its own class loader and Resources object. load first runs the
 * inherited loading step, creates an optimized-dex directory beside the archive, on newer Android
 * marks files read-only, builds a PluginClassLoader2 over the archive and then loads resources
 * from the same path. A directory failure becomes LoadError code 4002 and a resources failure code
 * 4006. Both results are kept in fields that the getters return, and they stay null until load has
 * set them.
 */
package com.kwad.library.plugin;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.kwad.library.plugin.classloader.PluginClassLoader2;
import com.kwad.library.plugin.classloader.PluginClassLoaderFactory;
import com.kwad.library.plugin.resources.ResourcesLoader;
import com.kwad.library.solder.lib.PluginDexLoader;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.info.PluginInfo;
import com.kwad.sdk.utils.FileUtils;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.io.IOException;

import support.logging.core.api.util.log.Logger2;
import app.crypto.strings.Base64DecryptKt;

public final class PluginLoader extends PluginDexLoader {
private Resources resources;
private PluginClassLoader2 pluginClassLoader;

public PluginLoader(final String str) {
    super(str);
}

/**
 * file is the optimized-dex directory and file2 the archive. Below Android 8 the directory must be
 * readable and writable, so it is passed as null when those permissions cannot be set; from
 * Android 8 on BaseDexClassLoader ignores this argument. The inherited file field gives the native
 * library search path, and the plugin info gives the parent-first lists.
 */
private PluginClassLoader2 createClassLoader(File file, final File file2) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        if (!file.canRead()) {
            file.setReadable(true);
        }
        if (!file.canWrite()) {
            file.setWritable(true);
        }
        if (!file.canRead() || !file.canWrite()) {
            file = null;
        }
    }
    final PluginInfo pluginInfo = this.info;
    return new PluginClassLoader2(new PluginClassLoaderFactory((BaseDexClassLoader) PluginLoader.class.getClassLoader()), file2.getAbsolutePath(), file, this.file.getAbsolutePath(), pluginInfo.parentFirstClassNames, pluginInfo.parentFirstPackagePrefixes);
}

private File createDexOutputDir(final File file) throws IOException {
    // The directory name comes from config and the directory sits in the archive's parent folder,
    // so archives in one folder share it.
    File file2 = new File(file.getParentFile(), this.config.getOptimizedDirName());
    FileUtils.ensureDirectory(file2);
    return file2;
}

public final Resources getResources() {
    return this.resources;
}

@Override
public final void load(final Context context, final String str) throws PluginError.LoadError {
    super.load(context, str);
    final File file = new File(str);
    File dexOutputDir;
    try {
        dexOutputDir = this.createDexOutputDir(file);
    }
    catch (IOException ex) {
        throw new PluginError.LoadError(ex, 4002);
    }
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && context != null && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14 refuses to load writable dynamic code for apps targeting it, so the
            // archive and dex directory are made read-only; any error is swallowed and loading
            // goes on.
            file.setReadOnly();
            dexOutputDir.setReadOnly();
        }
    }
    catch (Throwable ignored) {
        // Best effort; failures here are ignored.
    }
    this.pluginClassLoader = this.createClassLoader(dexOutputDir, file);
    try {
        // The class loader field is already set at this point, so it stays assigned even if this
        // step throws.
        this.resources = ResourcesLoader.getResources(context, context.getResources(), str);
    }
    catch (Exception ex) {
        Logger2.logThrowable(ex);
        throw new PluginError.LoadError(ex, 4006);
    }
    // Message is built but never logged.
    new StringBuilder(Base64DecryptKt.decryptBase64(new byte[0], 106)).append(this.pluginClassLoader).append(Base64DecryptKt.decryptBase64(new byte[0], 201))
        .append(this.resources);
}

public final PluginClassLoader2 getPluginClassLoader() {
    return this.pluginClassLoader;
}
}
