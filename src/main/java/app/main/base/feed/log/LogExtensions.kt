package app.main.base.feed.log

import android.util.Log

/* Log calls made on any log channel or logger object; logcat shows the tag and message. */

fun Any.logInfo(tag: String, msg: String) {
    Log.i(tag, msg)
}
