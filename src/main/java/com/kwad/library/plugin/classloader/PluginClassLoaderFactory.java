package com.kwad.library.plugin.classloader;

import dalvik.system.BaseDexClassLoader;

/** The parent of a plug-in's class loader: the host's dex class loader, whose classes the plug-in shares. */
public final class PluginClassLoaderFactory extends ClassLoader {
    public PluginClassLoaderFactory(BaseDexClassLoader hostClassLoader) {
        super(hostClassLoader);
    }
}
