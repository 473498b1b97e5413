package com.kwad.library.solder.lib.request;

import androidx.annotation.NonNull;

/** Installs and loads a request's plug-in, and keeps the loaded ones by name. */
public interface PluginInstaller {
    Plugin2 getPlugin(String pluginId);

    void startLoad(@NonNull PluginRequest request);
}
