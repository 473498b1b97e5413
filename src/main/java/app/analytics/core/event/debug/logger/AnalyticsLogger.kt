package app.analytics.core.event.debug.logger

import android.util.Log

/** Log calls under this logger's own tag, printed to logcat. */
object AnalyticsLogger {
    private val TAG: String = AnalyticsLogger::class.java.simpleName

    fun logDebug(msg: String) {
        Log.d(TAG, msg)
    }
}
