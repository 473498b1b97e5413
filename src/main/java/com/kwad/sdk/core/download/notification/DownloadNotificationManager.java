/*
 * Turns download-manager events into system notifications: a progress notification while a task
 * downloads, and install-style notifications when a download completes, when an install finishes
 * and when an install starts. Each handler fills a NotificationInfo from the task or from stored
 * DownloadParams, copies it into an InstallNotificationView or ProgressNotificationView, and
 * passes the built RemoteViews to buildAndShowNotification. That method posts the Notification as
 * a message to the main-thread NotificationHandler, which throttles updates per id and then calls
 * notify; notify registers the broadcast receiver once and creates the channel before posting.
 * DownloadParamsStore carries params from onDownloadComplete, keyed by file path and package name,
 * to onInstallFinish and onInstallStart, which remove them. Icon bitmaps are shared through a
 * static weak-reference cache keyed by path.
 */
package com.kwad.sdk.core.download.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.DownloadEventListener;
import com.kwad.sdk.DownloadManagerHolder;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.push.KsNotificationCompat;
import com.kwad.sdk.core.DownloadParamsStore;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ExceptionReporter;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.service.api.FileCacheService;
import com.kwad.sdk.utils.PendingIntentUtils;
import com.kwad.sdk.utils.ProgressUtils;
import com.kwad.sdk.utils.ResourceUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.builder.TextBuilder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class DownloadNotificationManager implements DownloadEventListener {
    /**
     * Static cache from file path or resource name to weakly held decoded bitmaps. Entries are
     * never removed here; a cleared or recycled bitmap is decoded again on the next lookup and its
     * entry overwritten.
     */
    private static HashMap<String, WeakReference<Bitmap>> sBitmapCache = new HashMap<>();
    /**
     * One receiver shared by all instances; null until the first notification is shown, after
     * which registerDownloadReceiver returns early.
     */
    private static DownloadReceiver sReceiver;
    /**
     * Set by the first event that needs config; guards the one-time read of sPauseEnabled and
     * sMaxRetry from ConfigService in onDownloadComplete, showProgressNotification and
     * onDownloadStart.
     */
    private boolean sConfigLoaded;
    private boolean sPauseEnabled;
    private int sMaxRetry;
    /**
     * Static so every instance posts to the same main-looper handler, which keeps a single
     * throttle table per notification id.
     */
    private static final Handler sHandler = new NotificationHandler();

    @SuppressLint("DefaultLocale")
    private static String formatSizeMb(long bytes) {
        // Divides by 1000 twice (decimal megabytes, not 1024), so 2,500,000 bytes becomes 2.5f
        // before it is formatted with the format string from getDecryptString.
        return String.format(Base64DecryptKt.getDecryptString(new byte[]{}, 31), Float.valueOf((((float) bytes) / 1000.0f) / 1000.0f));
    }

    /**
     * Reuses the cached bitmap for this absolute path while it is alive and not recycled;
     * otherwise decodes the file and caches the result. BitmapFactory returns null when decoding
     * fails, and that null is cached and returned, so setIcon may receive null.
     */
    private static Bitmap loadBitmapFromFile(File file) {
        Bitmap bitmap;
        String path = file.getAbsolutePath();
        WeakReference<Bitmap> exists = sBitmapCache.get(path);
        if (exists != null) {
            bitmap = exists.get();
        } else {
            bitmap = null;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeFile(path);
            sBitmapCache.put(path, new WeakReference<>(bitmap));
        }
        return bitmap;
    }

    /**
     * Same cache logic as loadBitmapFromFile, keyed by the resource name instead of a file path,
     * decoding the drawable id that ResourceUtils resolves for that name.
     */
    private static Bitmap loadBitmapFromResource(Context context, String path) {
        Bitmap bitmap;
        WeakReference<Bitmap> exists = sBitmapCache.get(path);
        if (exists != null) {
            bitmap = exists.get();
        } else {
            bitmap = null;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeResource(ResourceUtils.getResources(context), ResourceUtils.getDrawableId(context, path));
            sBitmapCache.put(path, new WeakReference<>(bitmap));
        }
        return bitmap;
    }

    /**
     * Only the first call registers; later calls return because sReceiver is set. The filter holds
     * the same two actions that DownloadReceiver.onReceive dispatches on.
     */
    private static void registerDownloadReceiver() {
        if (sReceiver != null) {
            return;
        }
        sReceiver = new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Base64DecryptKt.getDecryptString(new byte[]{}, 66));
        filter.addAction(NativeStringDecoder.decodeString(new byte[]{}, 56));
        // On API 33 and later the overload with an explicit flag is used and marks the receiver
        // exported; older versions use the flagless overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ServiceProvider.getContext().registerReceiver(sReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            ServiceProvider.getContext().registerReceiver(sReceiver, filter);
        }
    }

    /**
     * Reached from NotificationHandler through notify, so it runs on the main thread. The receiver
     * is registered before any notification carrying a delete intent becomes visible; then the
     * channel is set up and the notification posted.
     */
    private static void showNotification(int notificationId, Notification notification) {
        registerDownloadReceiver();
        NotificationManager notificationManager = (NotificationManager) ServiceProvider.getContext().getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 219));
        try {
            // Channels exist only from API 26. Repeating createNotificationChannel with the same
            // id on every post updates that one channel rather than adding new ones.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(NativeStringDecoder.decodeString(new byte[]{}, 53), Base64DecryptKt.getDecryptString(new byte[]{}, 56), NotificationManager.IMPORTANCE_DEFAULT);
                // The channel is silent: no lights, vibration, sound or badge, at default
                // importance.
                notificationChannel.enableLights(false);
                notificationChannel.enableVibration(false);
                notificationChannel.setSound(null, null);
                notificationChannel.setShowBadge(false);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationManager.notify(notificationId, notification);
        } catch (Exception e) {
            Log2.printStackTrace(e);
        }
    }

    /**
     * Builds the notification but hands it to sHandler instead of posting it, so every update for
     * an id passes through the throttle. forceUpdate becomes message.arg1 and updateMode becomes
     * arg2: 0 is a normal update, 1 cancels the old notification first, 2 keeps it even when the
     * task is gone.
     */
    private void buildAndShowNotification(Context context, RemoteViews remoteViews, boolean reserved, boolean trackDeletion, @Nullable PendingIntent pendingIntent, int notificationId, int forceUpdate, int updateMode) {
        KsNotificationCompat.Builder builder = new KsNotificationCompat.Builder(context, NativeStringDecoder.decodeString(new byte[]{}, 99));
        // Priority -1, neither ongoing nor auto-cancel: the user can swipe it away, and tapping
        // does not clear it. setOnlyAlertOnce stops repeated progress updates from alerting again.
        builder.setWhen(System.currentTimeMillis()).setOngoing(false).setAutoCancel(false).setOnlyAlertOnce(true).setPriority(-1).setContentIntent(pendingIntent).setSmallIcon(ResourceUtils.getAppIconId(context));
        setCustomViews(builder, remoteViews);
        // Only the progress notifications pass trackDeletion. The delete intent broadcasts the
        // removal action with the notification id as an extra, and DownloadReceiver uses it to
        // flag the task so later progress updates are skipped.
        if (trackDeletion) {
            Intent intent = new Intent(NativeStringDecoder.decodeString(new byte[]{}, 56));
            intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 141), notificationId);
            builder.setDeleteIntent(PendingIntentUtils.createBroadcast(context, notificationId, intent));
        }
        Handler handler = sHandler;
        // Drops any pending, undelivered update for this id, including a delayed throttle copy, so
        // only the newest notification stays queued; message.what carries the id.
        handler.removeMessages(notificationId);
        handler.obtainMessage(notificationId, forceUpdate, updateMode, builder.build()).sendToTarget();
    }

    /**
     * Fills the install view from the info. The cached icon file is tried first; the default
     * resource icon is used when the file is missing or setting it throws.
     */
    private void updateNotificationInfo(Context context, InstallNotificationView view, NotificationInfo notificationInfo) {
        view.setName(notificationInfo.getName());
        File iconFile = notificationInfo.getIconFile();
        boolean iconSet = iconFile != null && iconFile.exists();
        if (iconSet) {
            iconSet = setIconFromFile(view, iconFile);
        }
        if (!iconSet) {
            setIconFromResource(context, view, NotificationInfo.getDefaultIconPath());
        }
        view.setStatus(notificationInfo.getStatusText());
        view.setSize(notificationInfo.getTotalSizeText());
        view.setInstallText(notificationInfo.getInstallText());
    }

    /**
     * Progress counterpart of updateNotificationInfo. The bar's maximum is 100, so getProgress is
     * read as a percentage, and the control button shows the paused state.
     */
    private void updateProgressInfo(Context context, ProgressNotificationView view, NotificationInfo notificationInfo) {
        view.setName(notificationInfo.getName());
        File iconFile = notificationInfo.getIconFile();
        boolean iconSet = iconFile != null && iconFile.exists();
        if (iconSet) {
            iconSet = setProgressIconFromFile(view, iconFile);
        }
        if (!iconSet) {
            setProgressIconFromResource(context, view, NotificationInfo.getDefaultIconPath());
        }
        view.setStatus(notificationInfo.getStatusText());
        view.setSize(notificationInfo.getProgressText());
        view.setPercentNum(notificationInfo.getProgressDisplayText());
        view.setProgress(100, notificationInfo.getProgress(), false);
        view.setControlBtnPaused(notificationInfo.isPaused());
    }

    /**
     * Prefers the decorated custom style with the same view as normal and expanded content. If any
     * of these calls throws, including errors caught as Throwable, it falls back to the single
     * legacy content view.
     */
    private static void setCustomViews(KsNotificationCompat.Builder builder, RemoteViews remoteViews) {
        try {
            builder.setDecoratedCustomStyle().setCustomBigContentView(remoteViews).setCustomContentView(remoteViews);
        } catch (Throwable t) {
            builder.setContent(remoteViews);
        }
    }

    /**
     * Returns false only when loading or setting the icon throws; the exception is logged and
     * reported. A null bitmap from a failed decode still yields true.
     */
    private boolean setIconFromResource(Context context, InstallNotificationView view, String path) {
        try {
            view.setIcon(loadBitmapFromResource(context, path));
            return true;
        } catch (Exception e) {
            Log2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
    }

    private boolean setProgressIconFromResource(Context context, ProgressNotificationView view, String path) {
        try {
            view.setIcon(loadBitmapFromResource(context, path));
            return true;
        } catch (Exception e) {
            Log2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
    }

    /**
     * A false result here makes updateNotificationInfo fall back to the default resource icon.
     */
    private boolean setIconFromFile(InstallNotificationView view, File file) {
        try {
            view.setIcon(loadBitmapFromFile(file));
            return true;
        } catch (Exception e) {
            Log2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
    }

    /**
     * A false result here makes updateProgressInfo fall back to the default resource icon.
     */
    private boolean setProgressIconFromFile(ProgressNotificationView view, File file) {
        try {
            view.setIcon(loadBitmapFromFile(file));
            return true;
        } catch (Exception e) {
            Log2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
    }

    /**
     * Uses the task's DownloadParams tag when present, so that tag object is itself modified;
     * otherwise a fresh instance. In both cases size, task id and target path are overwritten from
     * the task. Returns null only for a null task.
     */
    private static DownloadParams toDownloadParams(DownloadTask downloadTask) {
        if (downloadTask == null) {
            return null;
        }
        Object tag = downloadTask.getTag();
        DownloadParams downloadParams;
        if (tag instanceof DownloadParams) {
            downloadParams = (DownloadParams) tag;
        } else {
            downloadParams = new DownloadParams();
        }
        downloadParams.mAppSize = downloadTask.getSmallFileTotalBytes();
        downloadParams.mTaskId = downloadTask.getId();
        downloadParams.filePath = downloadTask.getTargetFilePath();
        return downloadParams;
    }

    /**
     * Public entry that NotificationHandler calls to post a notification on the main thread.
     */
    public static void notify(int notificationId, Notification notification) {
        showNotification(notificationId, notification);
    }

    /**
     * Snapshot of the texts, progress and icon shown by one notification. Instances are made only
     * through the create factories: one from a live task, one from stored params.
     */
    public static final class NotificationInfo {
        private String progressText;
        private String totalSizeText;
        private String installText;
        private String statusText;
        private int progress;
        /**
         * Resource name of the fallback icon, loaded through loadBitmapFromResource when no cached
         * icon file exists.
         */
        private static String sDefaultIconPath = Base64DecryptKt.getDecryptString(new byte[]{}, 173);
        private String name;
        private File iconFile = null;
        /**
         * Stays false for infos built from DownloadParams, since only fromTask reads the pause
         * state.
         */
        private boolean paused = false;

        private NotificationInfo() {
        }

        public static String getDefaultIconPath() {
            return sDefaultIconPath;
        }

        /**
         * Name and icon come from the task's DownloadParams tag when there is one; without it,
         * name stays null (getName gives "") and iconFile stays null.
         */
        private static NotificationInfo fromTask(DownloadTask downloadTask, String statusText, String installText, boolean pauseEnabled, int maxRetry) {
            NotificationInfo notificationInfo = new NotificationInfo();
            Object tag = downloadTask.getTag();
            if (tag instanceof DownloadParams) {
                DownloadParams downloadParams = (DownloadParams) tag;
                File iconFile = ServiceProvider.get(FileCacheService.class).getCachedFile(downloadParams.mAppIcon);
                if (iconFile != null && iconFile.exists()) {
                    notificationInfo.iconFile = iconFile;
                }
                notificationInfo.name = downloadParams.mAppName;
            }
            notificationInfo.paused = downloadTask.isPaused();
            notificationInfo.statusText = statusText;
            notificationInfo.installText = installText;
            notificationInfo.totalSizeText = DownloadNotificationManager.formatSize(downloadTask.getSmallFileTotalBytes());
            // Percentage computed by ProgressUtils from the byte counts, with the pause and retry
            // config passed through.
            notificationInfo.progress = ProgressUtils.calculateProgress(downloadTask.getSmallFileSoFarBytes(), downloadTask.getSmallFileTotalBytes(), pauseEnabled, maxRetry);
            double percent = ((double) notificationInfo.progress) * 1.0d;
            // The downloaded part is derived back from the percentage, not from the so-far bytes.
            // With 50,000,000 total bytes and progress 40, the text is formatSize(20,000,000),
            // then a separator string, then formatSize(50,000,000).
            notificationInfo.progressText = DownloadNotificationManager.formatSize((long) (((double) downloadTask.getSmallFileTotalBytes()) * (percent / 100.0d))) + Base64DecryptKt.getDecryptString(new byte[]{}, 92) + DownloadNotificationManager.formatSize(downloadTask.getSmallFileTotalBytes());
            return notificationInfo;
        }

        /**
         * Used for install-stage notifications, so progress, progressText and paused keep their
         * defaults. The icon lookup is skipped when the icon URL is empty.
         */
        private static NotificationInfo fromParams(DownloadParams downloadParams, String statusText, String installText) {
            NotificationInfo notificationInfo = new NotificationInfo();
            notificationInfo.name = downloadParams.mAppName;
            if (!TextUtils.isEmpty(downloadParams.mAppIcon)) {
                File iconFile = ServiceProvider.get(FileCacheService.class).getCachedFile(downloadParams.mAppIcon);
                if (iconFile != null && iconFile.exists()) {
                    notificationInfo.iconFile = iconFile;
                }
            }
            notificationInfo.statusText = statusText;
            notificationInfo.totalSizeText = DownloadNotificationManager.formatSize(downloadParams.mAppSize);
            notificationInfo.installText = installText;
            return notificationInfo;
        }

        public static NotificationInfo create(DownloadTask downloadTask, String statusText, String installText, boolean pauseEnabled, int maxRetry) {
            return fromTask(downloadTask, statusText, installText, pauseEnabled, maxRetry);
        }

        public final int getProgress() {
            return this.progress;
        }

        public final String getProgressText() {
            return this.progressText;
        }

        public final boolean isPaused() {
            return this.paused;
        }

        public final String getTotalSizeText() {
            return this.totalSizeText;
        }

        public final String getStatusText() {
            return this.statusText;
        }

        public final File getIconFile() {
            return this.iconFile;
        }

        public final String getInstallText() {
            return this.installText;
        }

        /**
         * Never returns null, so views receive "" when no name was found.
         */
        public final String getName() {
            String str = this.name;
            if (str == null) {
                return "";
            }
            return str;
        }

        public static NotificationInfo create(DownloadParams downloadParams, String statusText, String installText) {
            return fromParams(downloadParams, statusText, installText);
        }

        /**
         * Builds the percentage label from a fixed prefix string followed by the progress number,
         * passed through TextBuilder.
         */
        public final String getProgressDisplayText() {
            return TextBuilder.build(new byte[]{}, 77, new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 198)).append(this.progress));
        }
    }

    @Override
    public final void cancelNotification(int notificationId) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        ((NotificationManager) context.getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 156))).cancel(notificationId);
    }

    @Override
    public final void onDownloadComplete(DownloadTask downloadTask) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        DownloadParams downloadParams = toDownloadParams(downloadTask);
        if (downloadParams == null) {
            return;
        }
        InstallNotificationView view = InstallNotificationView.create(context);
        if (view == null) {
            return;
        }
        // Lazy one-time config read; once read, later config changes are not picked up by this
        // instance.
        if (!this.sConfigLoaded) {
            this.sConfigLoaded = true;
            this.sPauseEnabled = ServiceProvider.get(ConfigService.class).isPauseEnabled();
            this.sMaxRetry = ServiceProvider.get(ConfigService.class).getMaxRetry();
        }
        Log2.debug(NativeStringDecoder.decodeString(new byte[]{}, 5), NativeStringDecoder.decodeString(new byte[]{}, 81));
        updateNotificationInfo(context, view, NotificationInfo.create(downloadTask, NativeStringDecoder.decodeString(new byte[]{}, 96), NativeStringDecoder.decodeString(new byte[]{}, 241), this.sPauseEnabled, this.sMaxRetry));
        // One params object under two keys: onInstallFinish looks it up by file path and
        // onInstallStart by package name, and each removes its entry.
        DownloadParamsStore.getInstance().putParams(downloadTask.getTargetFilePath(), downloadParams);
        DownloadParamsStore.getInstance().putParams(downloadParams.mPkgname, downloadParams);
        PendingIntent intent = PendingIntentUtils.createInstallIntent(context, new File(downloadTask.getTargetFilePath()), downloadParams.mTaskId, downloadParams.requestInstallPermission);
        int id = downloadTask.getId();
        // The notification id equals the task id, so this replaces the task's progress
        // notification. Mode 1 cancels the old one first, and forceUpdate 1 skips the throttle.
        buildAndShowNotification(context, view.build(), false, false, intent, id, 1, 1);
    }

    /**
     * Handles the pause and notification-removed broadcasts; both carry the notification id extra,
     * which equals the task id.
     */
    public static final class DownloadReceiver extends BroadcastReceiver {
        private static void handlePause(@NonNull Intent intent) {
            DownloadTask downloadTask = getTaskFromIntent(intent);
            if (downloadTask == null) {
                return;
            }
            DownloadManagerHolder.getInstance().pauseTask(downloadTask.getId());
        }

        private static void handleRemoved(@NonNull Intent intent) {
            DownloadTask downloadTask = getTaskFromIntent(intent);
            if (downloadTask == null) {
                return;
            }
            // Sets the flag that showProgressNotification and onDownloadStart check, so a
            // swiped-away progress notification is not posted again.
            downloadTask.setNotificationRemoved(true);
        }

        @Nullable
        private static DownloadTask getTaskFromIntent(Intent intent) {
            // An id of 0 counts as missing, since 0 is the extra's default; onReceive has already
            // checked that extras exist.
            int i = intent.getExtras().getInt(NativeStringDecoder.decodeString(new byte[]{}, 141), 0);
            if (i == 0) {
                return null;
            }
            return DownloadManagerHolder.getInstance().getTask(i);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getExtras() != null) {
                String action = intent.getAction();
                if (Base64DecryptKt.getDecryptString(new byte[]{}, 66).equals(action)) {
                    handlePause(intent);
                } else if (NativeStringDecoder.decodeString(new byte[]{}, 56).equals(action)) {
                    handleRemoved(intent);
                }
            }
        }
    }

    @Override
    public final void onInstallFinish(File file) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        DownloadParams params = DownloadParamsStore.getInstance().getParams(file.getAbsolutePath());
        // The entry is removed before the null check, so a second call for the same file finds
        // nothing and returns.
        DownloadParamsStore.getInstance().removeParams(file.getAbsolutePath());
        if (params == null) {
            return;
        }
        AdTemplate template = DownloadParamsStore.getInstance().getAdTemplate(params.mDownloadid);
        if (template != null) {
            template.installFrom = NativeStringDecoder.decodeString(new byte[]{}, 21);
        }
        NotificationInfo info = NotificationInfo.create(params, NativeStringDecoder.decodeString(new byte[]{}, 71), Base64DecryptKt.getDecryptString(new byte[]{}, 32));
        InstallNotificationView view = InstallNotificationView.create(context);
        if (view == null) {
            return;
        }
        updateNotificationInfo(context, view, info);
        buildAndShowNotification(context, view.build(), false, false, PendingIntentUtils.createInstallIntent(context, file, params.mTaskId, params.requestInstallPermission), params.mTaskId, 1, 2);
    }

    @Override
    public final void onInstallStart(String packageName) {
        Context context = ServiceProvider.getContext();
        DownloadParams params = DownloadParamsStore.getInstance().getParams(packageName);
        DownloadParamsStore.getInstance().removeParams(packageName);
        if (context == null || params == null) {
            return;
        }
        DownloadParamsStore.getInstance().removeParams(params.filePath);
        NotificationInfo info = NotificationInfo.create(params, NativeStringDecoder.decodeString(new byte[]{}, 97), Base64DecryptKt.getDecryptString(new byte[]{}, 193));
        InstallNotificationView view = InstallNotificationView.create(context);
        if (view == null) {
            return;
        }
        updateNotificationInfo(context, view, info);
        // Tapping launches the installed app by package name; the id is the task id, so this
        // replaces the earlier install notification.
        buildAndShowNotification(context, view.build(), false, false, PendingIntentUtils.createLaunchIntent(context, params.mPkgname, params.mTaskId), params.mTaskId, 1, 2);
    }

    /**
     * Runs on the main looper. lastUpdateTimes maps each notification id to the time of its last
     * actual post.
     */
    public static final class NotificationHandler extends Handler {
        private final SparseArray<Long> lastUpdateTimes = new SparseArray<>();

        public NotificationHandler() {
            super(Looper.getMainLooper());
        }

        // Updates per id are throttled to one every 110 ms unless arg1 == 1; arg2 == 1 cancels
        // the old notification first, arg2 == 2 keeps it even when the task is gone.
        @Override
        public final void handleMessage(Message message) {
            boolean forceUpdate;
            boolean cancelFirst;
            boolean keepWithoutTask = true;
            if (message.arg1 == 1) {
                forceUpdate = true;
            } else {
                forceUpdate = false;
            }
            if (message.arg2 == 1) {
                cancelFirst = true;
            } else {
                cancelFirst = false;
            }
            if (message.arg2 != 2) {
                keepWithoutTask = false;
            }
            Long lastUpdate = this.lastUpdateTimes.get(message.what);
            NotificationManager notificationManager = (NotificationManager) DownloadManagerHolder.getInstance().getContext().getSystemService(Base64DecryptKt.getDecryptString(new byte[]{}, 19));
            if (notificationManager == null) {
                return;
            }
            // If DownloadManagerHolder no longer has the task, its notification and pending
            // updates are cancelled, unless the message uses mode 2 as the install notifications
            // do.
            if (DownloadManagerHolder.getInstance().getTask(message.what) == null && !keepWithoutTask) {
                removeMessages(message.what);
                notificationManager.cancel(message.what);
            } else if (forceUpdate || lastUpdate == null || System.currentTimeMillis() - lastUpdate.longValue() >= 110) {
                if (cancelFirst) {
                    notificationManager.cancel(message.what);
                }
                DownloadNotificationManager.notify(message.what, (Notification) message.obj);
                this.lastUpdateTimes.put(message.what, Long.valueOf(System.currentTimeMillis()));
            } else {
                // Otherwise a copy is requeued for the time that remains: last post at t=1000, now
                // 1040, so it is resent after 70 ms. Message.obtain copies it because the handled
                // message is recycled after dispatch.
                sendMessageDelayed(Message.obtain(message), (lastUpdate.longValue() + 110) - System.currentTimeMillis());
            }
        }
    }

    @Override
    public final void prefetchAppIcon(DownloadTask downloadTask) {
        Object tag = downloadTask.getTag();
        if (tag instanceof DownloadParams) {
            String iconUrl = ((DownloadParams) tag).mAppIcon;
            if (!TextUtils.isEmpty(iconUrl)) {
                File file = ServiceProvider.get(FileCacheService.class).getCachedFile(iconUrl);
                if (file == null || !file.exists()) {
                    ServiceProvider.get(FileCacheService.class).downloadFile(true, iconUrl, "", "");
                }
            }
        }
    }

    @Override
    public final void showProgressNotification(DownloadTask downloadTask) {
        String status;
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        if (downloadTask.isNotificationRemoved()) {
            return;
        }
        boolean started = false;
        if (downloadTask.getSmallFileSoFarBytes() > 0 && downloadTask.getSmallFileTotalBytes() > 0) {
            started = true;
        }
        if (started) {
            status = NativeStringDecoder.decodeString(new byte[]{}, 63);
        } else {
            status = Base64DecryptKt.getDecryptString(new byte[]{}, 124);
        }
        String statusText = status;
        if (!this.sConfigLoaded) {
            this.sConfigLoaded = true;
            this.sPauseEnabled = ServiceProvider.get(ConfigService.class).isPauseEnabled();
            this.sMaxRetry = ServiceProvider.get(ConfigService.class).getMaxRetry();
        }
        boolean pauseEnabled = this.sPauseEnabled;
        int maxRetry = this.sMaxRetry;
        Log2.debug(NativeStringDecoder.decodeString(new byte[]{}, 33), NativeStringDecoder.decodeString(new byte[]{}, 189));
        // installText is null because the progress view does not show it.
        NotificationInfo info = NotificationInfo.create(downloadTask, statusText, null, pauseEnabled, maxRetry);
        ProgressNotificationView view = ProgressNotificationView.create(context, downloadTask.getId(), downloadTask.downloadEnablePause);
        if (view == null) {
            return;
        }
        updateProgressInfo(context, view, info);
        // Forced past the throttle with a delete intent tracked; a completed task uses mode 1, so
        // the old notification is cancelled before this one is posted.
        buildAndShowNotification(context, view.build(), false, true, null, downloadTask.getId(), 1, downloadTask.isCompleted() ? 1 : 0);
    }

    @Override
    public final void onDownloadStart(DownloadTask downloadTask, boolean forceUpdate) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        if (downloadTask.isNotificationRemoved()) {
            return;
        }
        ProgressNotificationView view = ProgressNotificationView.create(context, downloadTask.getId(), downloadTask.downloadEnablePause);
        if (view == null) {
            return;
        }
        if (!this.sConfigLoaded) {
            this.sConfigLoaded = true;
            this.sPauseEnabled = ServiceProvider.get(ConfigService.class).isPauseEnabled();
            this.sMaxRetry = ServiceProvider.get(ConfigService.class).getMaxRetry();
        }
        boolean pauseEnabled = this.sPauseEnabled;
        int maxRetry = this.sMaxRetry;
        Log2.debug(NativeStringDecoder.decodeString(new byte[]{}, 10), NativeStringDecoder.decodeString(new byte[]{}, 148));
        NotificationInfo info = NotificationInfo.create(downloadTask, Base64DecryptKt.getDecryptString(new byte[]{}, 182), null, pauseEnabled, maxRetry);
        updateProgressInfo(context, view, info);
        buildAndShowNotification(context, view.build(), false, true, null, downloadTask.getId(), forceUpdate ? 1 : 0, downloadTask.isCompleted() ? 1 : 0);
    }

    /**
     * Public wrapper over formatSizeMb, used by NotificationInfo for all size texts.
     */
    public static String formatSize(long bytes) {
        return formatSizeMb(bytes);
    }
}
