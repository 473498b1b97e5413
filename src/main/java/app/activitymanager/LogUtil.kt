package app.activitymanager

import android.util.Log

/** Log calls under this logger's own tag, printed to logcat. */
object LogUtil {
    private val TAG: String = LogUtil::class.java.simpleName

    fun log(msg: String) {
        Log.d(TAG, msg)
    }
}
