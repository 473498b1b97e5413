package app.core.common.log.android

import android.util.Log

/* Log calls made on any log channel or logger object; logcat shows the tag and message. */

fun Any.printLog(tag: String, msg: String) {
    Log.d(tag, msg)
}
