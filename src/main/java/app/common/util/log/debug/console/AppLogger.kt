package app.common.util.log.debug.console

import android.util.Log

/** Tag-and-message log calls, printed to logcat. */
object AppLogger {
    fun Logger(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
