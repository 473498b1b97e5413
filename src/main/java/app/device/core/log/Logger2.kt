package app.device.core.log

import android.util.Log

/** Log calls under this logger's own tag, printed to logcat. */
object Logger2 {
    private val TAG: String = Logger2::class.java.simpleName

    fun logVerbose(msg: String) {
        Log.v(TAG, msg)
    }

    fun logError(msg: String) {
        Log.e(TAG, msg)
    }

    fun logWtf(msg: String) {
        Log.wtf(TAG, msg)
    }
}
