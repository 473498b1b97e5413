package app.common.log.core.impl.util

import android.util.Log

/** Tag-and-message log calls, printed to logcat. */
object Logger2 {
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
