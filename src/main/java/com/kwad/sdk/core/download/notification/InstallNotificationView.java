/*
 * Wraps one RemoteViews built from the install notification layout. create makes it, the setters
 * fill in the name, icon, status, size and button text, and build hands the same views to the
 * notification.
 */
package com.kwad.sdk.core.download.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.dlsj.mfwfyjl.R;

/** The notification view of a downloaded app: to install it, or to open it once installed. */
final class InstallNotificationView {
    private final RemoteViews views;

    /**
     * Private, so create is the only way to get an instance.
     */
    private InstallNotificationView(RemoteViews views) {
        this.views = views;
    }

    static InstallNotificationView create(Context context) {
        return new InstallNotificationView(new RemoteViews(context.getPackageName(), R.layout.download_install_notification));
    }

    void setName(String name) { views.setTextViewText(R.id.download_notification_name, name); }

    void setIcon(Bitmap icon) { views.setImageViewBitmap(R.id.download_notification_icon, icon); }

    void setStatus(String status) { views.setTextViewText(R.id.download_notification_status, status); }

    void setSize(String size) { views.setTextViewText(R.id.download_notification_size, size); }

    void setInstallText(String text) { views.setTextViewText(R.id.download_notification_install, text); }

    /**
     * Returns the live views, not a copy, so setters called after build still change what it
     * returns.
     */
    RemoteViews build() { return views; }
}
