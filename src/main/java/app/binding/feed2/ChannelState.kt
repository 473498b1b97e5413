package app.binding.feed2

import android.util.Log

/** A log channel of the feed pages: its lines go to logcat under its name, the tag leading the message. */
data object ChannelState {
    val instance: ChannelState
        get() = this

    fun info(tag: String, msg: String) {
        Log.i(toString(), "$tag $msg")
    }

    fun logInfo(tag: String, msg: String) {
        Log.i(toString(), "$tag $msg")
    }
}
