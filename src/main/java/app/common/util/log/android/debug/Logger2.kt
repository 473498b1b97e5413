package app.common.util.log.android.debug

import android.util.Log

/** Tag-and-message log calls, printed to logcat. */
object Logger2 {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }
}
