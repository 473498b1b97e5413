package app.ads.manager.logging

import android.util.Log

/** Holds the logger of the ad page provider. */
object LogHolder {
    val tagStore = TagLogger()

    class TagLogger {
        fun logInfo(tag: String, message: String) {
            Log.i(tag, message)
        }
    }
}
