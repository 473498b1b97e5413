/*
 * Declares the file operations that plug-in requests need: making and deleting downloaded files,
 * finding, verifying, installing and deleting plug-in versions, and checking free space.
 */
package com.kwad.library.solder.lib.request;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;
import java.io.IOException;

/** The plug-ins' files: downloads in the cache, installed versions in the plug-in folder. */
public interface IStorage {
    void deleteFile(String name);

    /**
     * Callers must handle the IOException thrown when the file can't be made.
     */
    File createFile(String url, boolean keep) throws IOException;

    void deletePlugin(String name, String version);

    String getFilePath(@NonNull String name);

    String getPluginPath(String name, String version);

    void checkFreeSpace() throws IOException;

    boolean verifyPlugin(String name, String version, String md5);

    String install(Plugin2 plugin) throws PluginError.InstallError;
}
