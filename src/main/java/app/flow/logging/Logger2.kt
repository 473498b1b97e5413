package app.flow.logging

import android.util.Log

/** Makes loggers that print to logcat under a given tag. */
object Logger2 {

    fun tag(tag: String): Printer = Printer(tag)

    class Printer(private val tag: String) {
        fun log(msg: String) {
            Log.d(tag, msg)
        }
    }
}
