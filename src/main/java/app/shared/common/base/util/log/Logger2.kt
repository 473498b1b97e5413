package app.shared.common.base.util.log

import android.util.Log

/** Makes loggers that print to logcat under a given tag. */
object Logger2 {

    fun forTag(tag: String): TagLogger = TagLogger(tag)

    class TagLogger(private val tag: String) {
        fun verbose(msg: String) {
            Log.v(tag, msg)
        }

        fun debug(msg: String) {
            Log.d(tag, msg)
        }

        fun info(msg: String) {
            Log.i(tag, msg)
        }
    }
}
