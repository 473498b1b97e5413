package app.base.data.log

import android.util.Log

/** Log calls on a log channel: logcat shows them under the channel's name, the tag leading the message. */
object Logger2 {
    fun logInfo(channel: Any, tag: String, msg: String) {
        Log.i(channel.toString(), "$tag $msg")
    }
}
