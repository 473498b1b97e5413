/*
 * Keeps one shared set of download tasks keyed by id, so other code can add a task, look it up or
 * pause it by that id. Each access is synchronized on the single instance, so all threads work on
 * the same map.
 */
package com.kwad.sdk;

import android.content.Context;
import android.util.SparseArray;

import com.kwad.sdk.service.ServiceProvider;

/** The SDK's download manager: the downloads that run, by id. */
public final class DownloadManagerHolder {
    private static final DownloadManagerHolder INSTANCE = new DownloadManagerHolder();
    /**
     * SparseArray maps int ids without boxing, and a task added under an id already present
     * replaces the earlier one.
     */
    private final SparseArray<DownloadTask> tasks = new SparseArray<>();

    public static DownloadManagerHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ServiceProvider.getContext();
    }

    public synchronized void addTask(DownloadTask downloadTask) {
        tasks.put(downloadTask.getId(), downloadTask);
    }

    /**
     * Null where no task has that id.
     */
    public synchronized DownloadTask getTask(int id) {
        return tasks.get(id);
    }

    /**
     * An unknown id does nothing.
     */
    public synchronized void pauseTask(int id) {
        DownloadTask downloadTask = tasks.get(id);
        if (downloadTask != null) {
            downloadTask.pause();
        }
    }
}
