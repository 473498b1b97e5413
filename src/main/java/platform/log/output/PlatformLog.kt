package platform.log.output

import android.util.Log

/** The default output of the network client's log: logcat. */
object PlatformLog {
    private val TAG: String = PlatformLog::class.java.simpleName

    fun log(msg: String, priority: Int, tr: Throwable?) {
        Log.println(priority, TAG, msg)
        if (tr != null) {
            Log.println(priority, TAG, Log.getStackTraceString(tr))
        }
    }
}
