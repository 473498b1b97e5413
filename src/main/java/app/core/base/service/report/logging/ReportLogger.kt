package app.core.base.service.report.logging

import android.util.Log

/** Tag-and-message log calls, printed to logcat. */
object ReportLogger {
    fun log(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
