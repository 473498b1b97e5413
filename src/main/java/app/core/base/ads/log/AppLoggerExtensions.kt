package app.core.base.ads.log

import android.util.Log
import app.core.base.util.AppLogger

/* Log calls of the page loader's logger, printed to logcat. */

fun AppLogger.log(tag: String, msg: String) {
    Log.d(tag, msg)
}
