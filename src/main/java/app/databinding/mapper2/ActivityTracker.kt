/*
 * Keeps a process-wide record of activity state, fed by the framework's activity callbacks: the
 * activity resumed last, the activities resumed now and those created. It also keeps a foreground
 * flag driven by an observed lifecycle's resume and stop events. This singleton holds all of that
 * state, and only these callbacks change it.
 */
package app.databinding.mapper2

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

@SuppressLint("StaticFieldLeak")
object ActivityTracker : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    // The currently "active" activity (last resumed).
    var currentActivity: Activity? = null
        private set

    // Insertion-ordered sets of activities that are currently resumed / created.
    val resumedActivities: LinkedHashSet<Activity> = LinkedHashSet()
    val createdActivities: LinkedHashSet<Activity> = LinkedHashSet()
    /**
     * Written through value, so the owner's onResume and onStop must arrive on the main thread.
     */
    val isForeground = MutableLiveData(false)

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity == activity) {
            currentActivity = null
        }
        createdActivities.remove(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        resumedActivities.add(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        if (currentActivity == activity) {
            currentActivity = null
        }
    }

    // Implement required ActivityLifecycleCallbacks methods (so we can update sets).
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        createdActivities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    /**
     * Pairs with onActivityResumed: if A resumes, then B resumes, then A pauses, the set holds
     * only B.
     */
    override fun onActivityPaused(activity: Activity) {
        resumedActivities.remove(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isForeground.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isForeground.value = false
    }
}
