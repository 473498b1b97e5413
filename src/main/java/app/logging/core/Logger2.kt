package app.logging.core

import android.util.Log

/** Tag-and-message log calls, printed to logcat. */
object Logger2 {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
