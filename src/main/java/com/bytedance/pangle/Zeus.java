package com.bytedance.pangle;

import android.app.Application;

import com.bytedance.pangle.plugin.Plugin;

import java.util.HashMap;
import java.util.Map;

/** The plug-in framework's entry: the host application (the framework's current one) and its plug-ins by package (made at the first ask). */
public final class Zeus {
    private static final Map<String, Plugin> PLUGINS = new HashMap<>();

    public static Application getAppApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static synchronized Plugin getPlugin(String pkgName) {
        Plugin plugin = PLUGINS.get(pkgName);
        if (plugin == null) {
            plugin = new Plugin(pkgName);
            PLUGINS.put(pkgName, plugin);
        }
        return plugin;
    }
}
