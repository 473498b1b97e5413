package app.core.common.infra.log

import android.util.Log

/** Log calls on a log channel: logcat shows them under the channel's name, the tag leading the message. */
object Logger2 {
    fun logError(channel: Any, tag: String, msg: String) {
        Log.e(channel.toString(), "$tag $msg")
    }

    fun logInfo(channel: Any, tag: String, msg: String) {
        Log.i(channel.toString(), "$tag $msg")
    }
}
