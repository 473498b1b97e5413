/*
 * Callback contract for a download, receiving loaded and total lengths, outcome, and close.
 */
package app.download.progress;

public interface DownloadListener2 {

    void update(long loadedLength, long totalLength, long increased);

    void onSuccess(boolean isFirstSuccess);

    void onFailed(Throwable throwable);

    void onClose();

}
