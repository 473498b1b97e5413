package app.common.kit.core.util.logging

import android.util.Log

/** Log calls under this logger's own tag, printed to logcat. */
object Logger2 {
    private val TAG: String = Logger2::class.java.simpleName

    fun log(msg: String) {
        Log.d(TAG, msg)
    }
}
