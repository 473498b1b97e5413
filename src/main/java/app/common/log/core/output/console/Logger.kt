package app.common.log.core.output.console

import android.util.Log

/** Log calls under this logger's own tag, printed to logcat. */
object Logger {
    private val TAG: String = Logger::class.java.simpleName

    fun log(msg: String) {
        Log.d(TAG, msg)
    }
}
