package app.log.channel

import android.util.Log

/** A log channel: loggers print its lines under its name. */
enum class LogChannel {
    WIDGET;

    fun log(tag: String, msg: String) {
        Log.d(name, "$tag $msg")
    }
}
