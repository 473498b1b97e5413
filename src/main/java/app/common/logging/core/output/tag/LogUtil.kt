package app.common.logging.core.output.tag

import android.util.Log

/** Tag-and-message log calls, printed to logcat. */
object LogUtil {
    fun logD(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
