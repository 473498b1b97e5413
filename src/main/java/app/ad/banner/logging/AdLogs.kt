package app.ad.banner.logging

import android.util.Log

/** Holds the logger of the ad view loader. */
object AdLogs {
    val logger = Logger()

    class Logger {
        fun logInfo(tag: String, msg: String) {
            Log.i(tag, msg)
        }
    }
}
