/*
 * Forwards tag-and-message calls to logcat at debug, info or warning priority.
 */
package app.logging

import android.util.Log

/** Tag-and-message log calls, printed to logcat. */
object LogWriter {
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }
}
