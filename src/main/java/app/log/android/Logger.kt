package app.log.android

import android.util.Log
import app.ui.list.LogChannel

/** Prints one log line: priority (as android.util.Log), tag, message and an optional throwable. */
interface Logger {

    fun log(priority: Int, tag: String, msg: String, tr: Throwable?)

    /** Log calls on a log channel: logcat shows them under the channel's name, the id leading the content. */
    companion object {
        fun log(tag: LogChannel, id: String, content: String) {
            Log.d(tag.name, "$id $content")
        }

        fun warn(tag: LogChannel, id: String, content: String) {
            Log.w(tag.name, "$id $content")
        }
    }
}
