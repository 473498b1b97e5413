package app.adapt.common.log

import android.util.Log
import app.adapt.logging.AppLogger

/* Log calls of the activity tracker's logger, printed to logcat. */

fun AppLogger.log(tag: String, msg: String) {
    Log.d(tag, msg)
}
