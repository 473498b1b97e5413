package app.logging

import android.util.Log

/** Makes loggers that print to logcat under a given tag. */
object Logger {

    fun tag(tag: String): Tagged = Tagged(tag)

    class Tagged(private val tag: String) {
        fun log(msg: String) {
            Log.d(tag, msg)
        }
    }
}
