package app.records.log

import android.util.Log

/** A log channel: loggers print its lines under its name. */
enum class LogChannel {
    ADS;

    fun logInfo(tag: String, msg: String) {
        Log.i(name, "$tag $msg")
    }
}
