package app.core.common.data.log

import android.util.Log

/* Log calls made on any log channel or logger object; logcat shows the tag and message. */

fun Any.error(tag: String, msg: String) {
    Log.e(tag, msg)
}

fun Any.info(tag: String, msg: String) {
    Log.i(tag, msg)
}
