package app.core.logging.debug

import android.util.Log

/** Log calls under this logger's own tag, printed to logcat. */
object Logger {
    private val TAG: String = Logger::class.java.simpleName

    fun logWtf(msg: String) {
        Log.wtf(TAG, msg)
    }
}
