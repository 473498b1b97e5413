package app.startup.logging

import android.util.Log

/** Log calls printed to logcat: under this logger's tag, or through a logger made for a tag. */
object Logger2 {
    private val TAG: String = Logger2::class.java.simpleName

    fun getInstance(tag: String): Logger = Logger(tag)

    fun tag(tag: String): Logger = Logger(tag)

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    fun warn(msg: String) {
        Log.w(TAG, msg)
    }

    fun e(tr: Throwable, msg: String) {
        Log.e(TAG, msg, tr)
    }

    class Logger(private val tag: String) {
        fun log(msg: String) {
            Log.d(tag, msg)
        }

        fun debug(msg: String) {
            Log.d(tag, msg)
        }

        fun warn(msg: String) {
            Log.w(tag, msg)
        }

        fun error(msg: String) {
            Log.e(tag, msg)
        }
    }
}
