/*
 * Holds the description and runtime state of one plugin: its version, names, download location,
 * size, checksum, extracted file lists, class loader, class-loading preferences and free-form
 * extras. Instances are Comparable on the version string alone, and toString renders the main
 * fields as text.
 */
package com.kwad.library.solder.lib.info;

import androidx.annotation.NonNull;

import com.m.codec.StringDecoder;

import java.util.HashMap;
import java.util.List;

import app.crypto.strings.Base64DecryptKt;

public final class PluginInfo implements Comparable {

    public String version;

    public String assetName;

    public String pluginName;

    public String downloadUrl;

    public long fileSize;

    public String checksum;

    public boolean installed;

    public List<String> dexFiles;
    public List<String> extraFiles;
    public ClassLoader classLoader;
    public List<String> parentFirstClassNames;
    public List<String> parentFirstPackagePrefixes;
    public boolean fromAssets;

    /**
     * A new instance starts not pending and active, and extras starts as an empty map.
     */
    public boolean pending = false;
    public boolean active = true;
    public HashMap<String, String> extras = new HashMap<>(10);

    // 按版本号降序排列
    private int compareVersion(@NonNull PluginInfo that) {
        // String.compareTo is lexicographic, so "9.0" sorts ahead of "10.0" here because '9' is
        // greater than '1'; a null version on either side throws NullPointerException.
        return -this.version.compareTo(that.version);
    }

    @Override
    public final int compareTo(@NonNull Object o) {
        // The cast is unchecked, so comparing with anything but a PluginInfo throws
        // ClassCastException; two plugins with equal version strings compare as 0.
        return compareVersion((PluginInfo) o);
    }

    @Override
    public final String toString() {
        // Each field follows a decoded label, string fields are wrapped in apostrophes, and the
        // text closes with a brace; the lists and the extras map appear through their own
        // toString.
        return new StringBuilder(Base64DecryptKt.decode(new byte[]{}, 55)).append(pluginName).append('\'')
                .append(StringDecoder.decode(new byte[]{}, 19)).append(version).append('\'')
                .append(StringDecoder.decode(new byte[]{}, 194)).append(downloadUrl).append('\'')
                .append(StringDecoder.decode(new byte[]{}, 223)).append(fileSize)
                .append(Base64DecryptKt.decode(new byte[]{}, 139)).append(installed)
                .append(StringDecoder.decode(new byte[]{}, 8)).append(checksum).append('\'')
                .append(StringDecoder.decode(new byte[]{}, 225)).append(pending)
                .append(StringDecoder.decode(new byte[]{}, 105)).append(active)
                .append(Base64DecryptKt.decode(new byte[]{}, 132)).append(extras)
                .append(StringDecoder.decode(new byte[]{}, 227)).append(dexFiles)
                .append(StringDecoder.decode(new byte[]{}, 206)).append(extraFiles).append('}').toString();
    }
}
