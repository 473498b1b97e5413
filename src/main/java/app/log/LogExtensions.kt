package app.log

import android.util.Log

/* Log calls made on any log channel or logger object; logcat shows the tag and message. */

fun Any.log(tag: String, msg: String) {
    Log.d(tag, msg)
}

fun Any.logD(tag: String, msg: String) {
    Log.d(tag, msg)
}

fun Any.logError(tag: String, msg: String) {
    Log.e(tag, msg)
}

fun Any.logInfo(tag: String, msg: String) {
    Log.i(tag, msg)
}
