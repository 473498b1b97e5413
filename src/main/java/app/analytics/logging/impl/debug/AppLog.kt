package app.analytics.logging.impl.debug

import android.util.Log

/** Tag-and-message log calls, printed to logcat. */
object AppLog {
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
