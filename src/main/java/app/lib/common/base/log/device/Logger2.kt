package app.lib.common.base.log.device

import android.util.Log

/** Log calls under this logger's own tag, printed to logcat. */
object Logger2 {
    private val TAG: String = Logger2::class.java.simpleName

    fun log(msg: String) {
        Log.d(TAG, msg)
    }
}
