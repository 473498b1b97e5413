/*
 * Watches every activity through Application-level lifecycle callbacks, and only onActivityResumed
 * does any work. The first time a resumed activity is a TrackedActivity, it sets the shared
 * resumed flag and calls SyncController.resumeSync(). isResumed() lets other code read that flag,
 * and the single instance is created lazily and reached through getInstance().
 */
package app.base.startup.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.base.common.state.TrackedActivity
import app.sync.refresh.SyncController
import com.m.codec.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

/**
 * Activity 全局追踪器。
 *
 * 设计要点：
 * - 通过 Application 级别的生命周期回调监听所有 Activity；
 * - 使用 AtomicBoolean 记录是否已有 TrackedActivity 进入过 resume 状态。
 *
 * @see Application.ActivityLifecycleCallbacks
 */
class ActivityTracker private constructor() :
    Application.ActivityLifecycleCallbacks {
    // 是否已有 TrackedActivity 进入过 resume 状态
    private var resumed =
        AtomicBoolean(false)

    /**
     * 是否已有 TrackedActivity 进入过 resume 状态。
     */
    fun isResumed(): Boolean = resumed.get()

    /**
     * These are empty overrides that the callback interface requires, so created, started, paused,
     * stopped, saved and destroyed events are ignored.
     */
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    /**
     * Resumes of activities that are not TrackedActivity leave the flag false, and nothing here
     * resets the flag once it is true.
     */
    override fun onActivityResumed(activity: Activity) {
        // 首次有 TrackedActivity 进入 resume 时，标记并通知 SyncController，
        // 之后不再重复触发。
        if (!resumed.get() && activity is TrackedActivity) {
            resumed.set(true)
            SyncController.resumeSync()
        }
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    companion object {
        @JvmField
        val TAG =
            NativeStringDecoder.decode(
                byteArrayOf(),
                216,
            )
        /**
         * Kotlin's default lazy is synchronized, so concurrent getInstance() calls receive the
         * same instance.
         */
        private val instanceLazy = lazy { ActivityTracker() }

        /**
         * 获取全局单例实例。
         */
        @JvmStatic
        fun getInstance(): ActivityTracker = instanceLazy.value
    }
}
