package app.log.debug.core.util

import android.util.Log

/** Debug log lines under this logger's tag; [isEnabled] tells whether logcat takes debug lines for it. */
object DebugLog {
    private val TAG: String = DebugLog::class.java.simpleName

    fun isEnabled(): Boolean = Log.isLoggable(TAG, Log.DEBUG)

    fun log(msg: String) {
        Log.d(TAG, msg)
    }
}
