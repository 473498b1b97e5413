package app.state2

import android.util.Log

/** Log calls under this logger's own tag, printed to logcat. Also tag-and-message calls. */
object Logger {
    private val TAG: String = Logger::class.java.simpleName

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    fun logDebug(msg: String) {
        Log.d(TAG, msg)
    }

    fun logInfo(msg: String) {
        Log.i(TAG, msg)
    }

    fun logError(msg: String) {
        Log.e(TAG, msg)
    }

    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
