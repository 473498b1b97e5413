package app.common.base.util.logging.console

import android.util.Log

/** Tag-and-message log calls, printed to logcat. */
object LogUtil {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
