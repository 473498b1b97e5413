package app.common.lib.base.log.core

import android.util.Log

/** Log of the work scheduler: a default tag, or a logger for a given tag. */
object AppLog {
    private val TAG: String = AppLog::class.java.simpleName

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    fun tag(tag: String): Logger = Logger(tag)

    class Logger(private val tag: String) {
        fun debug(msg: String) {
            Log.d(tag, msg)
        }

        fun info(msg: String) {
            Log.i(tag, msg)
        }
    }
}
