package app.core.common.info.data.log

import android.util.Log

/** Log calls of the refresh controller, printed to logcat; a list is printed one item a line. */
object AdLogger {

    fun logInfo(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun logWarn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    fun logList(tag: String, list: List<*>?) {
        list?.forEach { Log.i(tag, it.toString()) }
    }
}
