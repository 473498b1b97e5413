package app.ads.common.base.support.log

import android.util.Log

/** Tag-and-message log calls, printed to logcat. */
object Logger2 {
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
