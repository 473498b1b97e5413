package com.kwad.library.theme;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.LayoutInflater;

import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.PluginManager2;
import com.kwad.library.solder.lib.request.Plugin2;

/** Gives a plug-in's context wrappers the loaded plug-in's resources and classes, the host's where the plug-in is not loaded. */
public final class PluginWrapperHelper {
    private static PluginLoader findPlugin(String pluginPackage) {
        Plugin2 plugin = PluginManager2.getInstance().getPlugin(null, pluginPackage);
        return plugin instanceof PluginLoader ? (PluginLoader) plugin : null;
    }

    public static Resources wrapResources(Resources resources, String pluginPackage) {
        PluginLoader plugin = findPlugin(pluginPackage);
        return plugin != null && plugin.getResources() != null ? plugin.getResources() : resources;
    }

    public static ClassLoader wrapClassLoader(ClassLoader classLoader, String pluginPackage) {
        PluginLoader plugin = findPlugin(pluginPackage);
        return plugin != null && plugin.getPluginClassLoader() != null ? plugin.getPluginClassLoader() : classLoader;
    }

    public static Context wrapApplicationContext(Context applicationContext, final String pluginPackage) {
        return new ContextWrapper(applicationContext) {
            @Override
            public Resources getResources() {
                return wrapResources(super.getResources(), pluginPackage);
            }

            @Override
            public ClassLoader getClassLoader() {
                return wrapClassLoader(super.getClassLoader(), pluginPackage);
            }
        };
    }

    /** The layout inflater inflates in the wrapper (the plug-in's resources); other services as the host gives them. */
    public static Object wrapSystemService(Object service, String name, Context context) {
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name) && service instanceof LayoutInflater) {
            return ((LayoutInflater) service).cloneInContext(context);
        }
        return service;
    }

    /** A theme of the plug-in's resources with the wrapper's theme style; the host's theme where the plug-in is not loaded. */
    public static Resources.Theme wrapTheme(Resources.Theme theme, Resources.Theme cachedTheme, int themeResId, String pluginPackage) {
        PluginLoader plugin = findPlugin(pluginPackage);
        if (plugin == null || plugin.getResources() == null) {
            return theme != null ? theme : cachedTheme;
        }
        Resources.Theme pluginTheme = plugin.getResources().newTheme();
        if (themeResId != 0) {
            pluginTheme.applyStyle(themeResId, true);
        }
        return pluginTheme;
    }
}
