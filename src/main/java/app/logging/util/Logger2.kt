package app.logging.util

import android.util.Log

/** Logs an exception with a message, printed to logcat. */
object Logger2 {
    private val TAG: String = Logger2::class.java.simpleName

    fun logException(tr: Throwable, msg: String) {
        Log.e(TAG, msg, tr)
    }
}
