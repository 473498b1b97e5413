package app.main.core.logging

import android.util.Log

/** Holds the logger of the module start-up, which writes event lines to logcat. */
object LogRegistry {
    val logger = EventLogger()

    class EventLogger {
        fun reportEvent(tag: String, msg: String) {
            Log.i(tag, msg)
        }
    }
}
