/*
 * Tracks the app's activities through Application lifecycle callbacks once register has been
 * called with the Application. Creation adds each activity to a weak map and destruction removes
 * it, so finishActivities can finish whatever is still alive, keeping IBase activities that lack
 * IOutApp unless forced. A count of started activities goes up on start and down on stop, sets
 * inBackground when it reaches zero, and the next resume clears it. One shared instance comes from
 * getInstance.
 */
package app.lifecycle3

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.base.log.core.impl.factory.LogFactory
import app.config.runtime.flags.AppFlags
import app.crypto.strings.codec.impl.StringCipher
import com.m.codec.NativeStringDecoder
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import java.util.WeakHashMap
import kotlin.jvm.JvmStatic

class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * build a single tracker.
         */
        private val lazyInstance = lazy { ActivityTracker() }

        @JvmField
        val TAG: String = StringCipher.decode(byteArrayOf(), 220)

        @JvmStatic
        fun getInstance(): ActivityTracker {
            return lazyInstance.value
        }
    }

    var inBackground: Boolean = false
    private val lazyFlag = lazy {
        AppFlags.isEnabled()
    }

    @Volatile
    var enabled: Boolean = true
    /**
     * Count of started activities; e.g. when two started activities stop, it goes 2 to 1 to 0, and
     * only the stop reaching 0 marks the app as in background.
     */
    private var startedCount = 0
    /**
     * Weak keys keep the map from holding activities in memory, and entries are also removed on
     * destroy.
     */
    private val activityNames = WeakHashMap<Activity, String>(16)

    // IBase 类型的 Activity 只有同时实现 IOutApp 时才关闭
    private fun shouldClose(activity: Activity): Boolean {
        if (activity is IBase) {
            return activity is IOutApp
        }
        return true
    }

    // 进入后台时暂无处理
    private fun onEnterBackground() {
    }

    fun isFlagEnabled(): Boolean {
        return lazyFlag.value
    }

    fun register(application: Application) {
        // Removing first keeps repeated register calls from adding the callbacks twice.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    fun unregister(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
    }

    fun finishActivities(force: Boolean = false) {
        val activities: MutableSet<Activity> = activityNames.keys
        LogFactory.getLogger(NativeStringDecoder.decode(byteArrayOf(), 111))
            .warn(StringCipher.decode(byteArrayOf(), 97) + activities.size)
        if (activities.isEmpty()) return

        // 逐个关闭 Activity，force 为 true 时全部关闭
        for (activity in activities.toList()) {
            val shouldClose = force || shouldClose(activity)
            if (shouldClose) {
                LogFactory.getLogger(StringCipher.decode(byteArrayOf(), 233))
                    .debug(NativeStringDecoder.decode(byteArrayOf(), 214) + activity.javaClass.getName())
                activity.finish()
                // Zero animation resources end the activity without a transition.
                activity.overridePendingTransition(0, 0)
            }
        }
        if (AppFlags.needsFinishDelay()) {
            LogFactory.getLogger(NativeStringDecoder.decode(byteArrayOf(), 182))
                .warn(StringCipher.decode(byteArrayOf(), 50))
            try {
                // Blocks the calling thread for 500 ms, and an interrupt just ends the wait.
                Thread.sleep(500)
            } catch (e: InterruptedException) {
            }

        }
    }

    // ActivityLifecycleCallbacks 实现
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        activityNames[activity] = activity.javaClass.getSimpleName()
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        if (inBackground) inBackground = false
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        if (--startedCount == 0 && !inBackground) {
            inBackground = true
            onEnterBackground()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        activityNames.remove(activity)
    }
}
