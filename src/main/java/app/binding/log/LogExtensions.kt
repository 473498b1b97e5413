package app.binding.log

import android.util.Log

/* Log calls made on any log channel or logger object; logcat shows the tag and message. */

fun Any.info(tag: String, msg: String) {
    Log.i(tag, msg)
}

fun Any.logError(tag: String, msg: String) {
    Log.e(tag, msg)
}
