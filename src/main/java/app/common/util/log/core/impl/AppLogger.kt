package app.common.util.log.core.impl

import android.util.Log

/** Tag-and-message log calls, printed to logcat. */
object AppLogger {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
