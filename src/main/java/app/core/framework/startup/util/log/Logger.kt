package app.core.framework.startup.util.log

import android.util.Log

/** Tag-and-message log calls, printed to logcat. */
object Logger {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
