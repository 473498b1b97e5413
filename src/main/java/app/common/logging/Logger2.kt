package app.common.logging

import android.util.Log

/** Log calls printed to logcat: under this logger's tag, a given tag, or a logger made for a tag. */
object Logger2 {
    private val TAG: String = Logger2::class.java.simpleName

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun create(tag: String): TagLogger = TagLogger(tag)

    class TagLogger(private val tag: String) {
        fun info(msg: String) {
            Log.i(tag, msg)
        }

        fun error(msg: String) {
            Log.e(tag, msg)
        }
    }
}
