package com.kwad.library.solder.lib.task;

import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.PluginManager2;
import com.kwad.library.solder.lib.info.PluginInfo;
import com.kwad.library.solder.lib.request.PluginRequest;

/** A request for a dex plug-in (a {@link PluginLoader}) as the plug-in manager runs it. */
public final class PluginTask extends PluginRequest<PluginLoader> {
    public PluginTask(PluginInfo pluginInfo) {
        super(pluginInfo);
    }

    @Override
    public PluginLoader createPlugin(String path) {
        return new PluginLoader(path);
    }

    /** Whether the plug-in comes from its url (not from the app's assets). */
    public boolean isRemote() {
        return !isFromAssets();
    }

    public PluginManager2 getManager() {
        return PluginManager2.getInstance();
    }
}
