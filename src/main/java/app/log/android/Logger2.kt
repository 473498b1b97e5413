package app.log.android

import android.util.Log

/** Log calls on a log channel: logcat shows them under the channel's name, the tag leading the message. */
object Logger2 {
    fun debug(channel: Any, tag: String, msg: String) {
        Log.d(channel.toString(), "$tag $msg")
    }

    fun log(channel: Any, tag: String, msg: String) {
        Log.i(channel.toString(), "$tag $msg")
    }
}
