package app.core.log

import android.util.Log

/** Log calls under this logger's own tag, printed to logcat. */
object Logger2 {
    private val TAG: String = Logger2::class.java.simpleName

    fun warn(msg: String) {
        Log.w(TAG, msg)
    }
}
