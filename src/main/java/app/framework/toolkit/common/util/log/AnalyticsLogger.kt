package app.framework.toolkit.common.util.log

import android.util.Log

/** Log calls under this logger's own tag, printed to logcat. */
object AnalyticsLogger {
    private val TAG: String = AnalyticsLogger::class.java.simpleName

    fun log(msg: String) {
        Log.d(TAG, msg)
    }
}
