package app.signature.hash

import android.util.Log

/** Log priorities, as android.util.Log numbers them. */
object LogLevels {
    const val DEBUG: Int = Log.DEBUG
}
