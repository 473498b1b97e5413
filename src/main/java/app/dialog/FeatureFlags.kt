package app.dialog

import androidx.fragment.app.FragmentActivity
import app.records.filter.EventType
import app.startup.StartupManager

/** Switches kept in the start-up settings, and the prompts that they gate. */
object FeatureFlags {

    fun isEnabled(key: String): Boolean = StartupManager.getInstance().getConfig(key).toBoolean()

    /** Answers FINISHED when [activity] is going away, else PASSED: no prompt of [key] is there to show. */
    fun request(activity: FragmentActivity, key: String, callback: (EventType?) -> Unit) {
        callback(if (activity.isFinishing || activity.isDestroyed) EventType.FINISHED else EventType.PASSED)
    }
}
