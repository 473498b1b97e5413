package com.kwad.library.solder.lib.request;

import com.kwad.library.solder.lib.ext.DefaultPolicy;
import com.kwad.library.solder.lib.ext.SolderConfig;

/** What a plug-in request works with: the settings, the installer, the downloader, the file store and the dispatcher of its steps. */
public interface PluginStorage {
    SolderConfig getConfig();

    PluginInstaller getInstaller();

    PluginDownloader getUpdater();

    IStorage getFileStore();

    DefaultPolicy getDispatcher();
}
