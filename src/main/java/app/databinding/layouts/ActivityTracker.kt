/*
 * Fans activity lifecycle events out from one shared, lazily created instance reached through
 * getInstance. Each lifecycle method relays its arguments to the listeners in registration order.
 * A listener receives only events that arrive after it is added.
 */
package app.databinding.layouts

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.m.codec.NativeStringDecoder

// Forwards every activity lifecycle event to the registered callbacks.
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    private val callbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()

    /**
     * Duplicates are kept, so a callback added twice receives each event twice.
     */
    fun registerCallback(callback: Application.ActivityLifecycleCallbacks) {
        callbacks.add(callback)
    }

    /**
     * Removes only the first matching entry; an unregistered callback is ignored.
     */
    fun unregisterCallback(callback: Application.ActivityLifecycleCallbacks) {
        callbacks.remove(callback)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        callbacks.forEach { it.onActivityDestroyed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        callbacks.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        callbacks.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        callbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
    }

    override fun onActivityStarted(activity: Activity) {
        callbacks.forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        callbacks.forEach { it.onActivityStopped(activity) }
    }

    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 71)
        /**
         * Kotlin lazy defaults to synchronized mode, so ActivityTrackerInitializer runs once, on
         * the first getInstance call.
         */
        private val instanceLazy = lazy(ActivityTrackerInitializer)

        fun getInstance(): ActivityTracker = getInstanceInternal()
        private fun getInstanceInternal(): ActivityTracker = instanceLazy.value
    }
}
