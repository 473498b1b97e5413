package app.startup.log

import android.util.Log

/** Log calls under this logger's own tag, printed to logcat. */
object Logger2 {
    private val TAG: String = Logger2::class.java.simpleName

    fun error(msg: String) {
        Log.e(TAG, msg)
    }

    fun info(msg: String) {
        Log.i(TAG, msg)
    }
}
