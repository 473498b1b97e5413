package app.util.log.base.print.impl

import android.util.Log

/** Tag-and-message log calls, printed to logcat. */
object Logger2 {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
