package app.core.common.log.base

import android.util.Log

/** Base of a logger whose lines go to logcat under [tagPrefix] followed by the given tag. */
abstract class Logger2 {
    abstract var tagPrefix: String

    fun logInfo(tag: String, msg: String) {
        Log.i(tagPrefix + tag, msg)
    }
}
