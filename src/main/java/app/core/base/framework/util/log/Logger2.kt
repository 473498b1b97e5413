package app.core.base.framework.util.log

import android.util.Log

/** Log calls printed to logcat: under this logger's tag, or through a logger made for a tag. */
object Logger2 {
    private val TAG: String = Logger2::class.java.simpleName

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    fun companion(tag: String): Tagged = Tagged(tag)

    class Tagged(private val tag: String) {
        fun log(msg: String) {
            Log.d(tag, msg)
        }

        fun info(msg: String) {
            Log.i(tag, msg)
        }
    }
}
