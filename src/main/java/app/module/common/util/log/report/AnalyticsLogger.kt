package app.module.common.util.log.report

import android.util.Log

/** Tag-and-message log calls, printed to logcat. */
object AnalyticsLogger {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
