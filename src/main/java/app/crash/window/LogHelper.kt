package app.crash.window

import android.util.Log

/** Tag-and-message log calls, printed to logcat. */
object LogHelper {
    fun logDebug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun logInfo(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
