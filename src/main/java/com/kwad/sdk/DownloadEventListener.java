package com.kwad.sdk;

import java.io.File;

/** What the SDK's downloads tell: progress, completion and install, each shown as a notification. */
public interface DownloadEventListener {
    void cancelNotification(int notificationId);

    void onDownloadComplete(DownloadTask downloadTask);

    void onInstallFinish(File file);

    void onInstallStart(String packageName);

    void prefetchAppIcon(DownloadTask downloadTask);

    void showProgressNotification(DownloadTask downloadTask);

    void onDownloadStart(DownloadTask downloadTask, boolean forceUpdate);
}
