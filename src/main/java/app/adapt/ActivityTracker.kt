/*
 * Tracks the app's activities and its foreground state, and forwards each activity lifecycle event
 * to listeners in a shared list. After register, ActivityCallbacks updates the created set, the
 * resumed set and the current and last activity on each event, then calls every listener in
 * activityCallbacks. ForegroundObserver turns process start and stop into the foreground LiveData.
 * One shared instance comes from the companion.
 */
package app.adapt

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.adapt.common.log.log
import app.adapt.logging.AppLogger
import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder

class ActivityTracker private constructor() {
    private var currentActivity: Activity? = null
    private var lastActivity: Activity? = null
    /**
     * Returned mutable by getActivityCallbacks so callers can add listeners; each is called after
     * the tracker has updated its own state, so a listener already sees the new current activity.
     */
    private val activityCallbacks: MutableList<Application.ActivityLifecycleCallbacks> = ArrayList()

    private val createdActivities = ArraySet<Activity>()
    /**
     * toList gives a copy, so later lifecycle events do not change a list a caller holds.
     */
    fun getCreatedActivityList() = createdActivities.toList()
    /**
     * Adds an activity the callbacks never saw, such as one created before register; adding one
     * already in the set changes nothing.
     */
    fun addActivity(activity: Activity) = createdActivities.add(activity)

    /**
     * Entries leave on stop, not on pause, so this holds activities that are resumed or only
     * paused.
     */
    private val resumedActivities = ArraySet<Activity>()
    fun getResumedActivityList() = resumedActivities.toList()

    /**
     * Starts false and stays false until the first process ON_START.
     */
    private val foregroundState = MutableLiveData(false)

    val foreground: LiveData<Boolean> = foregroundState

    fun isInForeground(): Boolean = foreground.value ?: false

    fun foregroundState(): LiveData<Boolean> = foreground

    fun getCurrentActivity(): Activity? {
        return currentActivity
    }

    /** The last resumed activity, kept after it stops until it is destroyed. */
    fun getLastActivity(): Activity? = lastActivity

    fun getActivityCallbacks(): MutableList<Application.ActivityLifecycleCallbacks> {
        return activityCallbacks
    }

    /**
     * Call once; each call registers another callback and observer, so every event would be
     * handled twice.
     */
    fun register(context: Application) {
        val callbacks = ActivityCallbacks()

        context.registerActivityLifecycleCallbacks(callbacks)

        ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundObserver())
    }

    /**
     * Finishes every created activity other than [except].
     */
    fun finishActivitiesExcept(except: Activity? = null) {
        for (activity in createdActivities) {
            // With the default null, every created activity is finished.
            if (except != activity) activity.finish()
        }
    }

    inner class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            AppLogger.log("${NativeStringDecoder.decodeString(byteArrayOf(), 178)}", decryptBase64(
                byteArrayOf(), 90) + "$activity")
            createdActivities.add(activity)
            getActivityCallbacks().forEach { it.onActivityCreated(activity, savedInstanceState) }
        }

        override fun onActivityStarted(activity: Activity) {
            AppLogger.log("${NativeStringDecoder.decodeString(byteArrayOf(), 51)}", "${NativeStringDecoder.decodeString(byteArrayOf(), 49)}$activity")
            getActivityCallbacks().forEach { it.onActivityStarted(activity) }
        }

        override fun onActivityResumed(activity: Activity) {
            AppLogger.log("${NativeStringDecoder.decodeString(byteArrayOf(), 242)}", "${NativeStringDecoder.decodeString(byteArrayOf(), 139)}$activity")
            currentActivity = activity
            lastActivity = activity
            resumedActivities.add(activity)
            getActivityCallbacks().forEach { it.onActivityResumed(activity) }
        }

        override fun onActivityPaused(activity: Activity) {
            AppLogger.log("${decryptBase64(
                byteArrayOf(), 189)}", "${NativeStringDecoder.decodeString(byteArrayOf(), 17)}$activity")
            getActivityCallbacks().forEach { it.onActivityPaused(activity) }
        }

        override fun onActivityStopped(activity: Activity) {
            AppLogger.log("${decryptBase64(
                byteArrayOf(), 192)}", "${NativeStringDecoder.decodeString(byteArrayOf(), 121)}$activity")
            // Checked against the stopping activity because the next one resumes first: going from
            // A to B, B is resumed and made current before A stops, so clearing without the check
            // would drop B.
            if (currentActivity == activity) currentActivity = null
            resumedActivities.remove(activity)
            getActivityCallbacks().forEach { it.onActivityStopped(activity) }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            AppLogger.log("${NativeStringDecoder.decodeString(byteArrayOf(), 95)}", "${NativeStringDecoder.decodeString(byteArrayOf(), 123)}$activity")
            getActivityCallbacks().forEach { it.onActivitySaveInstanceState(activity, outState) }
        }

        override fun onActivityDestroyed(activity: Activity) {
            AppLogger.log("${decryptBase64(
                byteArrayOf(), 9)}", "${NativeStringDecoder.decodeString(byteArrayOf(), 149)}$activity")
            if (currentActivity == activity) currentActivity = null
            // lastActivity lives until destroy, so it still points to a stopped activity while the
            // app is in the background.
            if (lastActivity == activity) lastActivity = null
            createdActivities.remove(activity)
            getActivityCallbacks().forEach { it.onActivityDestroyed(activity) }
        }
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the first activity starts and ON_STOP shortly
     * after the last one stops, so quick activity switches do not flip the state.
     */
    inner class ForegroundObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            AppLogger.log("${NativeStringDecoder.decodeString(byteArrayOf(), 185)}", decryptBase64(
                byteArrayOf(), 240))
            // setValue must run on the main thread, where lifecycle events are delivered.
            foregroundState.value = true
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            AppLogger.log("${NativeStringDecoder.decodeString(byteArrayOf(), 20)}", "${NativeStringDecoder.decodeString(byteArrayOf(), 130)}")
            foregroundState.value = false
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): ActivityTracker = instanceLazy

        /**
         * The default lazy is synchronized, so all three accessors share one instance.
         */
        val instanceLazy by lazy { ActivityTracker() }

        val instance: ActivityTracker
            /**
             * Java sees this getter as instance() rather than getInstance(), which would clash
             * with the method above.
             */
            @JvmName("instance") get() = instanceLazy

        /**
         * JvmField exposes TAG to Java as a static field with no getter.
         */
        @JvmField
        val TAG = decryptBase64(byteArrayOf(), 12)
    }
}
