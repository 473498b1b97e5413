package app.bootstrap

import android.util.Log

/** Holds the logger of the work scheduler, which prints to logcat under its own tag. */
class SchedulerLog private constructor() {
    val logger = Logger()

    class Logger {
        private val tag: String = Logger::class.java.simpleName

        fun logDebug(msg: String) {
            Log.d(tag, msg)
        }

        fun logInfo(msg: String) {
            Log.i(tag, msg)
        }
    }

    companion object {
        val instance = SchedulerLog()
    }
}
