/*
 * Keeps one shared registry of download tasks that turns each TaskRequest into a unique
 * WorkManager job for DownloadWorker, and routes result events back to callers. addTask records
 * per-key flags and calls enqueue. enqueue derives an output path and a notification id from the
 * task key, replaces any queued task with that id, and submits the work with the id as both its
 * unique name and its tag. Results arrive as LoadOptions events on the default EventBus, which the
 * singleton subscribes to when it is built, and go to the callback registered for the event's
 * notification id. removeTask and cancelWork undo this state by key or by id.
 */
package app.download.worker;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.m.codec.NativeStringDecoder;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import app.common.builder.util.BuilderUtils;
import app.crypto.strings.StringDecoder;
import app.notify.NotificationHelper;
import app.bitmap.util.MmkvStringStore;
import app.bitmap.util.AppLog2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.SubscriberMethodFinder;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SubscriberInfo;

/**
 * Creates, tracks and cancels download work requests.
 */
public class DownloadCache {
    /**
     * Created lazily by getInstance; the Context passed on that first call is the one every later
     * call uses.
     */
    private static DownloadCache instance;
    // Tasks by notification id
    private HashMap<Long, TaskRequest> pendingTasks;
    // Flags by task key
    private HashMap<String, Boolean> overwriteFlags, resumeFlags;
    // Callbacks by notification id
    private HashMap<Long, ResultCallback> callbacks;
    // Context
    private Context context;

    /**
     * Runs once per process through getInstance; it fills the maps before subscribing so that
     * onEvent never sees a null callbacks map.
     */
    private DownloadCache(Context context) {
        this.context = context;
        pendingTasks = new HashMap<>();
        overwriteFlags = new HashMap<>();
        resumeFlags = new HashMap<>();
        callbacks = new HashMap<>();
        // Register this instance's @Subscribe methods with the default event bus
        EventBus eventBus = EventBus.getDefault();
        Class<?> subscriberClass = getClass();
        SubscriberMethodFinder finder = eventBus.subscriberMethodFinder;
        // Reuses the methods found for this class on an earlier registration and only scans when
        // none are cached.
        List<SubscriberMethod> subscriberMethods = SubscriberMethodFinder.METHOD_CACHE.get(subscriberClass);
        if (subscriberMethods == null) {
            SubscriberMethodFinder.FindState findState = finder.prepareFindState();
            findState.clazz = subscriberClass;
            findState.skipSuperClasses = false;
            findState.subscriberInfo = null;
            // Because subscriberInfo starts null and is only replaced by a super info taken from
            // itself, every class in the hierarchy is scanned by reflection until moveToSuperclass
            // ends the walk.
            while (findState.clazz != null) {
                SubscriberInfo currentInfo = findState.subscriberInfo;
                SubscriberInfo superInfo;
                if (currentInfo != null && currentInfo.getSuperSubscriberInfo() != null) {
                    superInfo = findState.subscriberInfo.getSuperSubscriberInfo();
                    if (findState.clazz != superInfo.getSubscriberClass()) superInfo = null;
                } else {
                    superInfo = null;
                }
                findState.subscriberInfo = superInfo;
                if (superInfo != null) {
                    for (SubscriberMethod subscriberMethod : superInfo.getSubscriberMethods()) {
                        if (findState.checkAdd(subscriberMethod.method, subscriberMethod.eventType))
                            findState.subscriberMethods.add(subscriberMethod);
                    }
                } else {
                    finder.findUsingReflectionInSingleClass(findState);
                }
                findState.moveToSuperclass();
            }
            subscriberMethods = finder.getMethodsAndRelease(findState);
            // This class declares the public @Subscribe method onEvent, so the list found for it
            // is not empty.
            if (subscriberMethods.isEmpty())
                throw new EventBusException("Subscriber " + subscriberClass
                        + " and its super classes have no public methods with the @Subscribe annotation");
            SubscriberMethodFinder.METHOD_CACHE.put(subscriberClass, subscriberMethods);
        }
        // Holding the bus lock keeps all of this instance's subscriptions from interleaving with
        // other registrations on the same bus.
        synchronized (eventBus) {
            for (SubscriberMethod subscriberMethod : subscriberMethods)
                eventBus.subscribe(this, subscriberMethod);
        }
    }

    /**
     * No locking is used, so the single instance depends on the first calls not racing each other.
     */
    public static DownloadCache getInstance(Context context) {
        if (instance == null)
            instance = new DownloadCache(context);
        return instance;
    }

    /**
     * Builds and enqueues a unique work request for the task
     * @param request task to submit
     * @return The notification id, also used as the work name and tag
     */
    private long enqueue(TaskRequest request) {
        String tag = TaskRequest.getTag(request);
        String folder = TaskRequest.getFolder(request);
        // The output name is the part of the key after the last match of one decoded separator,
        // but only when the key contains another decoded marker; with no marker it is empty and
        // the path below is the folder itself.
        String key = TaskRequest.getKey(request);
        // Derive the output name from the key
        String outName = key.indexOf(StringDecoder.decode(new byte[]{}, 165)) != -1
                ? key.substring(key.lastIndexOf(StringDecoder.decode(new byte[]{}, 176)) + 1) : "";
        // When a further decoded marker appears, every match of a decoded regular expression is
        // stripped from the name.
        if (outName.contains(StringDecoder.decode(new byte[]{}, 79)))
            outName = outName.replaceAll(NativeStringDecoder.decode(new byte[]{}, 180), "");
        StringBuilder logBuilder = new StringBuilder();
        String logMessage = BuilderUtils.appendDecodedAndValue(new byte[]{}, 100, logBuilder, outName);
        AppLog2.debug(NativeStringDecoder.decode(new byte[]{}, 98), logMessage);
        File path;
        // If a folder was specified, use it; else use the default cache folder
        if (!TextUtils.isEmpty(folder)) path = new File(folder, outName);
        else path = new File(getCacheDirectory(context), outName);
        // mkdirs creates the whole path, the output name included, as directories.
        if (!path.exists()) path.mkdirs();
        // Derive the notification id from a hash of the key
        long notificationId = (int) (~0L & NotificationHelper.getInstance(context).hashBytes(key.getBytes()));
        // Cancel an already queued work for the same id
        if (pendingTasks.containsKey(notificationId)) cancelWork(notificationId);
        // The id above keeps only the low 32 bits of the hash: and-ing with all ones leaves it
        // unchanged, and the int cast truncates, so a hash of 4294967301 would give 5. Any request
        // with the same id is cancelled first and then replaced here.
        pendingTasks.put(notificationId, request);
        // Worker receives data, such as target key, target path, notification id and other variables
        Data data = new Data.Builder()
                .putString(NativeStringDecoder.decode(new byte[]{}, 62), key)
                .putString(NativeStringDecoder.decode(new byte[]{}, 128), path.getPath())
                .putLong(NativeStringDecoder.decode(new byte[]{}, 60), notificationId)
                .putBoolean(NativeStringDecoder.decode(new byte[]{}, 9), TaskRequest.isResumable(request))
                .putInt(StringDecoder.decode(new byte[]{}, 235), TaskRequest.getPriority(request))
                .putInt(NativeStringDecoder.decode(new byte[]{}, 200), TaskRequest.getThreads(request))
                .putBoolean(NativeStringDecoder.decode(new byte[]{}, 44), TaskRequest.isUnmetered(request))
                .putString(StringDecoder.decode(new byte[]{}, 122), tag)
                .putString(StringDecoder.decode(new byte[]{}, 158), TaskRequest.getUrl(request))
                .build();
        // Construct a one time request and submit it to the DownloadWorker queue
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(DownloadWorker.class)
                .addTag(String.valueOf(notificationId))
                .setInputData(data)
                .build();
        // With KEEP, an unfinished work with the same unique name stays and this request is
        // dropped, so the preceding cancel is what lets a resubmitted key take effect.
        WorkManager.getInstance(context)
                .enqueueUniqueWork(String.valueOf(notificationId), ExistingWorkPolicy.KEEP, workRequest);
        MmkvStringStore.report(StringDecoder.decode(new byte[]{}, 156),
                NativeStringDecoder.decode(new byte[]{}, 244), String.valueOf(notificationId));
        // Callers pass this id to registerCallback and it is the tag cancelWork and removeTask
        // cancel by.
        return notificationId;
    }

    /**
     * Cancels the work tagged with the notification id and drops its callback
     * @param notificationId the notification identifier to cancel
     */
    private void cancelWork(long notificationId) {
        // Cancels by tag, which enqueue sets to the id's decimal string; the pending task entry
        // itself stays in pendingTasks.
        WorkManager.getInstance(context).cancelAllWorkByTag(String.valueOf(notificationId));
        if (callbacks != null && callbacks.containsKey(notificationId))
            callbacks.remove(notificationId);
    }

    /**
     * Obtain the default cache folder path
     * @param context Context
     * @return The path of the cache folder
     */
    private String getCacheDirectory(@NonNull Context context) {
        // Prefer the external cache directory
        File storagePath = context.getExternalCacheDir();
        // Fall back to the internal cache directory when it is unavailable
        StringBuilder builder = new StringBuilder().append(storagePath == null
                ? context.getCacheDir().getPath()
                : storagePath.getPath());
        // A decoded suffix is appended to the external cache path, or to the internal one when no
        // external cache directory is available.
        return BuilderUtils.appendDecoded(new byte[]{}, 203, builder);
    }

    // Forwards an event to the callback registered for its notification id
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoadOptions ad) {
        // Runs on the main thread; events whose id has no callback, for example after a cancel,
        // are dropped.
        if (ad != null) {
            ResultCallback callback = callbacks.get(ad.getNotificationId());
            if (callback != null) callback.onResult(ad);
        }
    }

    /**
     * Records the task's flags and enqueues it
     * @param item TaskRequest item to add to cache; null is ignored
     * @return The notification id of the task, or 0 when item is null
     */
    public long addTask(TaskRequest item) {
        // Stays 0 for a null item, so 0 is the value callers get when nothing was queued.
        long notificationId = 0;
        if (item != null) {
            String key = TaskRequest.getKey(item);
            // Flags are keyed by task key, so adding the same key again overwrites them;
            // overwriteFlags records the unmetered setting.
            overwriteFlags.put(key, TaskRequest.isUnmetered(item));
            resumeFlags.put(key, TaskRequest.isResumable(item));
            // An empty or null tag is replaced by the current time in milliseconds before the work
            // data is built.
            if (TextUtils.isEmpty(TaskRequest.getTag(item)))
                item.setTag(String.valueOf(System.currentTimeMillis()));
            // Enqueueing a key already queued cancels the old work and drops its callback, so
            // callbacks must be registered after this returns.
            notificationId = enqueue(item);
        }
        return notificationId;
    }

    // Cancels the work of the task with the given key and forgets its state
    public void removeTask(String key) {
        try {
            // When no pending task has this key, id stays 0 and the cancel and removals below act
            // on id 0.
            long id = 0;
            if (pendingTasks != null)
                for (Long notificationId : pendingTasks.keySet()) {
                    String candidate = TaskRequest.getKey(pendingTasks.get(notificationId));
                    // The key parameter is dereferenced here, so a null key fails with a
                    // NullPointerException once any task is pending; only IllegalArgumentException
                    // is caught below.
                    if (!TextUtils.isEmpty(candidate) && key.equals(candidate)) {
                        id = notificationId;
                        break;
                    }
                }
            // The notification tagged with the key is cancelled only for tasks added as resumable.
            if (resumeFlags != null && resumeFlags.containsKey(key)
                    && resumeFlags.get(key))
                NotificationHelper.getInstance(context).cancelByTag(key);
            // Uses the same id-string tag that enqueue put on the work request.
            WorkManager.getInstance(context).cancelAllWorkByTag(String.valueOf(id));
            if (callbacks != null && callbacks.containsKey(id))
                callbacks.remove(id);
            if (pendingTasks != null && pendingTasks.containsKey(id))
                pendingTasks.remove(id);
            if (overwriteFlags != null && overwriteFlags.containsKey(key))
                overwriteFlags.remove(key);
            if (resumeFlags != null && resumeFlags.containsKey(key))
                resumeFlags.remove(key);
        } catch(IllegalArgumentException ignored) {}
    }

    /**
     * Replaces any callback already stored for this id; enqueueing or cancelling that id removes
     * it again.
     */
    public void registerCallback(long notificationId, ResultCallback callback) {
        callbacks.put(notificationId, callback);
    }

    /**
     * Called on the main thread by onEvent with the event whose notification id it was registered
     * for.
     */
    public interface ResultCallback {
        void onResult(LoadOptions ad);
    }

    /**
     * Chained builder of one download's settings; the static accessors take the request as an
     * argument and are what enqueue reads into the worker's input data.
     */
    public static class TaskRequest {
        private boolean resumable, unmetered;
        /**
         * Folder and url default to empty, tag to null and key is fixed by the constructor; an
         * empty folder makes enqueue use the default cache directory.
         */
        private String folder = "", tag, key, url = "";
        /**
         * Both default to 1 and are passed to the worker unchecked.
         */
        private int priority = 1, threads = 1;

        /**
         * The key is the task's identity: it yields the output name, the notification id and the
         * keys of the flag maps.
         */
        public TaskRequest(String key) {
            this.key = key;
        }

        public static String getUrl(TaskRequest item) {
            return item.url;
        }

        /**
         * Each setter returns this so settings can be chained after the constructor.
         */
        public TaskRequest setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public TaskRequest setUrl(String url) {
            this.url = url;
            return this;
        }

        public TaskRequest setResumable(boolean v) {
            resumable = v;
            return this;
        }

        public TaskRequest setThreads(int threads) {
            this.threads = threads;
            return this;
        }

        public TaskRequest setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public TaskRequest setFolder(String folder) {
            this.folder = folder;
            return this;
        }

        public TaskRequest setUnmetered(boolean v) {
            unmetered = v;
            return this;
        }

        public static int getPriority(TaskRequest item) {
            return item.priority;
        }

        public static int getThreads(TaskRequest item) {
            return item.threads;
        }

        public static boolean isUnmetered(TaskRequest item) {
            return item.unmetered;
        }

        public static String getTag(TaskRequest item) {
            return item.tag;
        }

        public static String getFolder(TaskRequest item) {
            return item.folder;
        }

        public static boolean isResumable(TaskRequest item) {
            return item.resumable;
        }

        /**
         * Used by removeTask to find a pending task by key.
         */
        public static String getKey(TaskRequest item) {
            return item.key;
        }
    }
}
