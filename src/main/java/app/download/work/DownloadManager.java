/*
 * Queues file downloads as WorkManager one-time jobs and sends progress events back to per-task
 * listeners. Callers build a TaskInfo with its chained setters and pass it to submit. submit
 * records per-url flags and fills in a missing label, then enqueueTask works out the target file,
 * derives a numeric key from the url, packs the task settings into worker input and enqueues
 * unique work named by that key. The same key indexes tasks and listeners, and onTaskEvent uses
 * the event's task id to find the listener. removeTask finds a task by its url and clears its
 * work, its notification and every map entry for it.
 */
package app.download.work;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.oh.xbt.StringDecoder;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.bitmap.util.MmkvStringStore;
import app.download.worker.DownloadWorker;
import app.update.install.Logger;

import app.common.codec.ByteStringDecoder;
import app.common.string.format.TextBuilder;
import app.notify.NotificationHelper;

public class DownloadManager {

    /**
     * Whatever context reached the first getInstance call; it is used for WorkManager,
     * NotificationHelper and the cache directory lookup.
     */
    private Context appContext;

    /**
     * Keyed by the value enqueueTask returns, which is the same key used for the work name, the
     * work tag and the listeners map.
     */
    private HashMap<Long, TaskInfo> tasks;
    /**
     * Keyed by url rather than task key, so a later submit of the same url overwrites the earlier
     * flag.
     */
    private HashMap<String, Boolean> resumableByKey;
    /**
     * Keyed by url; removeTask reads it to decide whether to cancel the url's notification before
     * dropping the entry.
     */
    private HashMap<String, Boolean> showNotificationByKey;

    private static DownloadManager instance;
    private HashMap<Long, TaskListener> listeners;

    private DownloadManager(Context ctx) {
        this.appContext = ctx;
        this.tasks = new HashMap();
        this.resumableByKey = new HashMap();
        this.showNotificationByKey = new HashMap();
        this.listeners = new HashMap();

        // Register this instance's subscriber methods with the event bus.
        EventBus.getDefault().register(this);
    }

    /**
     * Creates the instance lazily; later calls ignore their ctx argument and return the instance
     * built from the first one.
     */
    public static DownloadManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new DownloadManager(ctx);
        }
        return instance;
    }

    /**
     * The id must be the key returned by submit for onTaskEvent to match events to this listener;
     * a second call with the same id replaces the first listener.
     */
    public void registerListener(long id, TaskListener l) {
        listeners.put(id, l);
    }

    /**
     * Delivered on the main thread; events whose task id has no registered listener are silently
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskEvent(TaskEvent e) {
        if (e != null) {
            TaskListener l = this.listeners.get(e.getTaskId());
            if (l != null) {
                l.onUpdate(e);
            }
        }
    }

    /**
     * Returns 0 for a null task, otherwise the key from enqueueTask. A null or empty label is
     * replaced by the current time in milliseconds written as a decimal string.
     */
    public long submit(TaskInfo task) {
        long key = 0L;
        if (task != null) {
            String url = task.url;
            this.resumableByKey.put(url, task.resumable);
            this.showNotificationByKey.put(url, task.showNotification);
            if (TextUtils.isEmpty(TaskInfo.getLabel(task))) {
                task.setLabel(String.valueOf(System.currentTimeMillis()));
            }
            key = this.enqueueTask(task);
        }
        return key;
    }

    private long enqueueTask(TaskInfo task) {
        String success_command = TaskInfo.getLabel(task);
        String dir = task.directory;
        String url = task.url;
        String fileName = "";
        // The file name is taken only when the url contains a decoded marker; it is everything
        // after the last occurrence of a second decoded separator, and without the marker it stays
        // empty.
        int markerIndex = url.indexOf(StringDecoder.decode(new byte[]{}, 148));
        if (markerIndex != -1) {
            fileName = url.substring(url.lastIndexOf(ByteStringDecoder.decode(new byte[]{}, 218)) + 1);
        }

        // replaceAll treats its first argument as a regular expression, so every match of that
        // decoded pattern is stripped from the name.
        if (fileName.contains(StringDecoder.decode(new byte[]{}, 174))) {
            fileName = fileName.replaceAll(ByteStringDecoder.decode(new byte[]{}, 224), "");
        }

        StringBuilder logBuilder = new StringBuilder();
        String logMessage = TextBuilder.decodeAndJoin(new byte[]{}, 104, logBuilder, fileName);
        Logger.log(ByteStringDecoder.decode(new byte[]{}, 187), logMessage);
        File file;
        // A non-empty directory on the task wins; otherwise the file goes under the cache path
        // built by getCacheDirectory.
        if (!TextUtils.isEmpty(dir)) {
            file = new File(dir, fileName);
        } else {
            file = new File(getCacheDirectory(appContext), fileName);
        }
        if (!file.exists()) {
            file.mkdirs();
        }

        // The task key is the url's hash narrowed to an int.
        long key = (int) (NotificationHelper.getInstance(appContext).hashBytes(url.getBytes()) & 0xFFFFFFFF);

        // Submitting the same url again yields the same key, so earlier work tagged with it is
        // cancelled and its listener dropped before the new task replaces the map entry; a
        // listener must be registered again after resubmitting.
        if (tasks.containsKey(key)) {
            cancelTask(key);
        }

        tasks.put(key, task);

        // The worker receives url, path, key, notification flag, priority, retry count, resumable
        // flag, label and suffix; title, subtitle, description and installOnComplete are not
        // passed on.
        Data input = new Data.Builder()
                .putString(ByteStringDecoder.decode(new byte[]{}, 17), url)
                .putString(StringDecoder.decode(new byte[]{}, 175), file.getPath())
                .putLong(ByteStringDecoder.decode(new byte[]{}, 241), key)
                .putBoolean(StringDecoder.decode(new byte[]{}, 42), task.showNotification)
                .putInt(ByteStringDecoder.decode(new byte[]{}, 191), task.priority)
                .putInt(StringDecoder.decode(new byte[]{}, 246), task.retryCount)
                .putBoolean(StringDecoder.decode(new byte[]{}, 243), task.resumable)
                .putString(ByteStringDecoder.decode(new byte[]{}, 226), success_command)
                .putString(StringDecoder.decode(new byte[]{}, 235), task.suffix)
                .build();

        // The tag equals the unique work name, which lets cancelAllWorkByTag in cancelTask and
        // removeTask reach this request.
        final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DownloadWorker.class)
                .addTag(String.valueOf(key))
                .setInputData(input)
                .build();
        // With KEEP, a request is ignored while unfinished unique work of the same name exists.
        WorkManager.getInstance(appContext).enqueueUniqueWork(String.valueOf(key), ExistingWorkPolicy.KEEP, request);

        MmkvStringStore.report(ByteStringDecoder.decode(new byte[]{}, 29),
                StringDecoder.decode(new byte[]{}, 74), String.valueOf(key));

        return key;
    }

    /**
     * Only stops the work and forgets the listener; the tasks map and the url-keyed maps are left
     * for the caller to overwrite or clear.
     */
    private void cancelTask(long key) {
        WorkManager.getInstance(appContext).cancelAllWorkByTag(String.valueOf(key));
        if (listeners != null && listeners.containsKey(key)) {
            listeners.remove(key);
        }
    }

    /**
     * Prefers the external cache directory and falls back to internal storage when
     * getExternalCacheDir returns null, then appends a decoded suffix to that path.
     */
    private String getCacheDirectory(@NonNull Context applicationContext) {
        StringBuilder sb = new StringBuilder();

        File cacheDir = applicationContext.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = applicationContext.getCacheDir();
        }
        sb.append(cacheDir.getPath());
        return TextBuilder.decodeAndAppend(new byte[]{}, 159, sb);
    }

    /**
     * Finds the first task whose url equals the argument by a linear scan, then cancels its work
     * and clears all its state; an IllegalArgumentException raised anywhere in this is swallowed.
     */
    public void removeTask(String url) {
        try {
            long taskKey = 0;

            if (tasks != null) {
                for (long key : tasks.keySet()) {
                    TaskInfo task = tasks.get(key);
                    String taskUrl = task.url;
                    if (!TextUtils.isEmpty(taskUrl)) {
                        if (url.equals(taskUrl)) {
                            taskKey = key;
                            break;
                        }
                    }
                }
            }
            // The notification is cancelled, using the url as its tag, only when the url was last
            // submitted with showNotification set.
            if (showNotificationByKey != null && showNotificationByKey.containsKey(url)) {
                boolean showNotification = showNotificationByKey.get(url);
                if (showNotification) {
                    NotificationHelper.getInstance(appContext).cancelByTag(url);
                }
            }

            WorkManager.getInstance(appContext).cancelAllWorkByTag(String.valueOf(taskKey));
            if (listeners != null && listeners.containsKey(taskKey)) {
                listeners.remove(taskKey);
            }
            if (tasks != null && tasks.containsKey(taskKey)) {
                tasks.remove(taskKey);
            }
            if (resumableByKey != null && resumableByKey.containsKey(url)) {
                resumableByKey.remove(url);
            }
            if (showNotificationByKey != null && showNotificationByKey.containsKey(url)) {
                showNotificationByKey.remove(url);
            }
        } catch (IllegalArgumentException e) {
            //ignore
        }
    }

    /**
     * Mutable download settings with chained setters that return this. Defaults are one retry,
     * priority 1 and an empty directory and suffix, so an unset directory falls back to the cache
     * path. The static getters take the instance as their argument.
     */
    public static class TaskInfo {
        private String directory = "";
        private String label;
        private int retryCount = 1;

        private String url;
        private boolean resumable;
        private int priority = 1;
        private boolean showNotification;
        private String suffix = "";
        /**
         * Title, subtitle, description and installOnComplete are only written by setters and never
         * read in this class.
         */
        private String title;
        private String subtitle;
        private String description;
        private boolean installOnComplete;

        public TaskInfo(String url) {
            this.url = url;
        }

        public static String getUrl(TaskInfo task) {
            return task.url;
        }

        public static String getDirectory(TaskInfo task) {
            return task.directory;
        }

        public static String getSuffix(TaskInfo task) {
            return task.suffix;
        }

        public static int getRetryCount(TaskInfo task) {
            return task.retryCount;
        }

        public static int getPriority(TaskInfo task) {
            return task.priority;
        }

        public static boolean isResumable(TaskInfo task) {
            return task.resumable;
        }

        public static boolean isShowNotification(TaskInfo task) {
            return task.showNotification;
        }

        /**
         * Returns null until setLabel is called or submit fills in the time-based default.
         */
        public static String getLabel(TaskInfo taskInfo) {
            return taskInfo.label;
        }

        public TaskInfo setDirectory(String directory) {
            this.directory = directory;
            return this;
        }

        public TaskInfo setSuffix(String suffix) {
            this.suffix = suffix;
            return this;
        }

        public TaskInfo setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public TaskInfo setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public TaskInfo setLabel(String label) {
            this.label = label;
            return this;
        }

        public TaskInfo setShowNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        public TaskInfo setResumable(boolean resumable) {
            this.resumable = resumable;
            return this;
        }

        /**
         * Changing the url after submit does not re-key the task: its map key still comes from the
         * old url, while removeTask compares against the new one.
         */
        public TaskInfo setUrl(String url) {
            this.url = url;
            return this;
        }

        public TaskInfo setTitle(String title) {
            this.title = title;
            return this;
        }

        public TaskInfo setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public TaskInfo setDescription(String description) {
            this.description = description;
            return this;
        }

        public TaskInfo setInstallOnComplete(boolean installOnComplete) {
            this.installOnComplete = installOnComplete;
            return this;
        }
    }

    /**
     * Called on the main thread by onTaskEvent for events whose task id matches the key this
     * listener was registered under.
     */
    public interface TaskListener {
        void onUpdate(app.download.work.TaskEvent event);
    }
}
