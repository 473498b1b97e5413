package app.logging

import android.util.Log

/**
 * Log calls printed to logcat: under this logger's tag, under a given tag (with an optional
 * throwable), or through a logger made for a name.
 */
object Logger2 {
    private val TAG: String = Logger2::class.java.simpleName

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun logWithTag(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun verbose(tag: String, msg: String, tr: Throwable? = null) {
        Log.v(tag, msg, tr)
    }

    fun debug(tag: String, msg: String, tr: Throwable? = null) {
        Log.d(tag, msg, tr)
    }

    fun info(tag: String, msg: String, tr: Throwable? = null) {
        Log.i(tag, msg, tr)
    }

    fun warn(tag: String, msg: String, tr: Throwable? = null) {
        Log.w(tag, msg, tr)
    }

    fun error(tag: String, msg: String, tr: Throwable? = null) {
        Log.e(tag, msg, tr)
    }

    fun create(name: String): Named = Named(name)

    /** A logger whose lines go to logcat under its name, the tag leading the message. */
    class Named(private val name: String) {
        fun log(tag: String, msg: String) {
            Log.d(name, "$tag $msg")
        }
    }
}
