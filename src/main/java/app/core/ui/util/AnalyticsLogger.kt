package app.core.ui.util

import android.util.Log

/** Tag-and-message log calls, printed to logcat. */
object AnalyticsLogger {
    fun logEvent(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
