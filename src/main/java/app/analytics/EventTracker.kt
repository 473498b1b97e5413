package app.analytics

import android.util.Log

/** Log lines of the activity bookkeeping, printed to logcat under this logger's tag. */
object EventTracker {
    private val TAG: String = EventTracker::class.java.simpleName

    fun logMessage(msg: String) {
        Log.d(TAG, msg)
    }
}
