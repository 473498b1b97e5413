/*
 * Holds one app download's id, target path, tag and byte counts, plus its pause and
 * notification-removed flags. The download manager files and finds the task by this id.
 */
package com.kwad.sdk;

import java.io.Serializable;

/** An app download of the SDK. */
public final class DownloadTask {
    public boolean downloadEnablePause;
    private final int id;
    private final String targetFilePath;
    private final Object tag;
    /**
     * Both counts start at 0 and no method here changes them.
     */
    private long soFarBytes;
    private long totalBytes;
    private boolean paused;
    private boolean notificationRemoved;

    public DownloadTask(int id, String targetFilePath, Object tag) {
        this.id = id;
        this.targetFilePath = targetFilePath;
        this.tag = tag;
    }

    public int getId() {
        return id;
    }

    public String getTargetFilePath() {
        return targetFilePath;
    }

    public Object getTag() {
        return tag;
    }

    public long getSmallFileSoFarBytes() {
        return soFarBytes;
    }

    public long getSmallFileTotalBytes() {
        return totalBytes;
    }

    /**
     * Completion needs a known size. With totalBytes 0 this is false even at 0 bytes, and 500 of
     * 500 bytes gives true.
     */
    public boolean isCompleted() {
        return totalBytes > 0 && soFarBytes >= totalBytes;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Package-private, so outside the package a pause goes through the download manager's
     * pauseTask. Nothing here clears the flag again.
     */
    void pause() {
        paused = true;
    }

    public boolean isNotificationRemoved() {
        return notificationRemoved;
    }

    public void setNotificationRemoved(boolean notificationRemoved) {
        this.notificationRemoved = notificationRemoved;
    }

    /** What a download asks for: handed to the download service with the start command. */
    public static final class DownloadRequest implements Serializable {
        /**
         * A fixed serial version means a request serialized and read back still matches this
         * class.
         */
        private static final long serialVersionUID = 1L;
    }
}
