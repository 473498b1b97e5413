package com.kwad.library.solder.lib.request;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

/** Fetches a request's plug-in file; the callback fills the file from the request's url. */
public interface PluginDownloader {
    /** False where the request stops here (failed or canceled). */
    boolean download(@NonNull PluginRequest request);

    PluginDownloader setCallback(DownloadCallback callback);

    interface DownloadCallback {
        void onDownloaded(PluginRequest request, File file) throws PluginError.UpdateError;
    }
}
