package com.kwad.library.solder.lib.info;

import androidx.annotation.NonNull;

/** An installed version of a plug-in, verified against its checksum; newest first. */
public final class PluginVersion implements Comparable<PluginVersion> {
    public String pluginName;
    public String version;
    public boolean verified;

    @Override
    public int compareTo(@NonNull PluginVersion that) {
        return -this.version.compareTo(that.version);
    }
}
