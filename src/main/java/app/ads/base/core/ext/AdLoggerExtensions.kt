package app.ads.base.core.ext

import android.util.Log
import app.ads.base.core.sdk.logging.AdLogger

/* Log calls of the ad preload cache's logger, printed to logcat. */

fun AdLogger.log(tag: String, msg: String) {
    Log.d(tag, msg)
}
