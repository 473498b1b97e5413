package app.startup.monitor.core.log.trace

import android.util.Log

/** Makes loggers that print to logcat under a given tag. */
object Logger2 {

    fun withTag(tag: String): Tagged = Tagged(tag)

    class Tagged(private val tag: String) {
        fun log(msg: String) {
            Log.d(tag, msg)
        }
    }
}
