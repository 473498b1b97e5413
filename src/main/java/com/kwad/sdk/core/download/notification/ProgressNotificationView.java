/*
 * Wraps one RemoteViews built from the progress notification layout. create shows or hides the
 * control button according to the pause flag; when the button is shown, it is wired to a broadcast
 * that carries the task id to the download receiver. The setters then fill in text, icon and the
 * progress bar, and build returns the views.
 */
package com.kwad.sdk.core.download.notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.kwad.sdk.utils.PendingIntentUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;
import com.dlsj.mfwfyjl.R;

/** The notification view of a download that runs: its progress, and a pause button where pausing is on. */
final class ProgressNotificationView {
    private final RemoteViews views;

    private ProgressNotificationView(RemoteViews views) {
        this.views = views;
    }

    static ProgressNotificationView create(Context context, int taskId, boolean enablePause) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.download_progress_notification);
        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        views.setViewVisibility(R.id.download_notification_control, enablePause ? View.VISIBLE : View.GONE);
        if (enablePause) {
            // setClass makes the intent explicit, so it is delivered to DownloadReceiver in this
            // app rather than resolved by action.
            Intent intent = new Intent(Base64DecryptKt.getDecryptString(new byte[]{}, 66)).setClass(context, DownloadNotificationManager.DownloadReceiver.class);
            intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 141), taskId);
            views.setOnClickPendingIntent(R.id.download_notification_control, PendingIntentUtils.createBroadcast(context, taskId, intent));
        }
        return new ProgressNotificationView(views);
    }

    void setName(String name) { views.setTextViewText(R.id.download_notification_name, name); }

    void setIcon(Bitmap icon) { views.setImageViewBitmap(R.id.download_notification_icon, icon); }

    void setStatus(String status) { views.setTextViewText(R.id.download_notification_status, status); }

    void setSize(String size) { views.setTextViewText(R.id.download_notification_size, size); }

    void setPercentNum(String percent) { views.setTextViewText(R.id.download_notification_percent, percent); }

    /**
     * Values go straight to the progress bar. For example, max 100 and progress 40 fill two fifths
     * of it; with indeterminate true, max and progress are ignored.
     */
    void setProgress(int max, int progress, boolean indeterminate) {
        views.setProgressBar(R.id.download_notification_progress, max, progress, indeterminate);
    }

    /**
     * A paused task disables the button through its setEnabled method; an unpaused one enables it.
     */
    void setControlBtnPaused(boolean paused) { views.setBoolean(R.id.download_notification_control, "setEnabled", !paused); }

    RemoteViews build() { return views; }
}
