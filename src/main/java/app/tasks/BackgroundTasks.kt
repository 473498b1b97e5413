package app.tasks

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

/** Runs work for a screen once it is ready: resumed, and not finishing. */
class BackgroundTasks private constructor() {

    fun runWhenReady(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        activity.lifecycleScope.launchWhenResumed {
            callback(!activity.isFinishing)
        }
    }

    companion object {
        val instance: BackgroundTasks by lazy { BackgroundTasks() }
    }
}
