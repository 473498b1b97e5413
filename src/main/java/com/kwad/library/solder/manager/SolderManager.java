package com.kwad.library.solder.manager;

import android.content.Context;

import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.PluginManager2;
import com.kwad.library.solder.lib.ext.PluginCallback;
import com.kwad.library.solder.lib.info.PluginInfo;
import com.kwad.library.solder.lib.task.PluginTask;

/** Loads a plug-in described by its info through the plug-in manager, or removes an installed one. */
public final class SolderManager {
    public static void load(Context context, PluginInfo pluginInfo, PluginCallback<PluginTask, PluginLoader> callback) {
        PluginManager2.getInstance().loadPlugin(context, new PluginTask(pluginInfo), callback);
    }

    public static void uninstall(Context context, String pluginName) {
        PluginManager2.getInstance().removePlugin(context, pluginName);
    }
}
