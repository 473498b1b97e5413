package app.ads.core.cache.preload.log

import android.util.Log

/** Tag-and-message log calls, printed to logcat. */
object AdLogger {
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
