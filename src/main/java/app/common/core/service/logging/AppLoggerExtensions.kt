package app.common.core.service.logging

import android.util.Log
import app.common.core.service.api.logger.AppLogger

/* Log calls of the SDK start-up module's loggers, printed to logcat. */

fun AppLogger.logInfo(tag: String, msg: String) {
    Log.i(tag, msg)
}
