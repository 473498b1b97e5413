package app.feature.core.main.log

import android.util.Log

/** A log channel: loggers print its lines under its name. */
enum class LogCategory {
    permission;

    fun log(tag: String, msg: String) {
        Log.d(name, "$tag $msg")
    }
}
