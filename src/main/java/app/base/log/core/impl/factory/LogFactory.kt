package app.base.log.core.impl.factory

import android.util.Log

/** Hands out named loggers; each prints to logcat under its name. */
object LogFactory {

    fun getLogger(name: String): Logger = Logger(name)

    class Logger(private val name: String) {
        fun debug(msg: String) {
            Log.d(name, msg)
        }

        fun info(msg: String) {
            Log.i(name, msg)
        }

        fun warn(msg: String) {
            Log.w(name, msg)
        }

        fun error(msg: String) {
            Log.e(name, msg)
        }
    }
}
