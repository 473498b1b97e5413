/*
 * Start-up logcat helpers. All of them write under the class's simple name except logWithTag,
 * which takes a caller-given tag, and logException also passes its throwable, which may be null.
 */
package app.base.log

import android.util.Log

/** Log calls of the app start-up, printed to logcat. */
object Logger2 {
    private val TAG: String = Logger2::class.java.simpleName

    fun logInfo(msg: String) {
        Log.i(TAG, msg)
    }

    fun logMessage(msg: String) {
        Log.d(TAG, msg)
    }

    fun logWithTag(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun logError(msg: String) {
        Log.e(TAG, msg)
    }

    fun logException(tr: Throwable?, msg: String) {
        Log.e(TAG, msg, tr)
    }
}
