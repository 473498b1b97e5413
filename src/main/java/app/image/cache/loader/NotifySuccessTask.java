/*
 * Runnable posted to the main thread that passes a decoded bitmap and the task's path to that
 * DiskLoadTask's callback, printing and swallowing anything the callback throws.
 */
package app.image.cache.loader;

import android.graphics.Bitmap;

public class NotifySuccessTask implements Runnable {

    /* Disk-load task whose callback receives the bitmap. */
    public final DiskLoadTask task;
    public final Bitmap bitmap;



    public NotifySuccessTask(DiskLoadTask task, Bitmap bitmap){
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        try {
            this.task.callback.onLoadSuccess(this.task.path, bitmap);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
