package com.app.core.common.util.log

import android.util.Log

/** Logcat calls of the image loader: whether a tag logs at a priority, and debug lines. */
object Logger2 {

    fun isLoggable(tag: String, priority: Int): Boolean = Log.isLoggable(tag, priority)

    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun debug(tag: String, msg: String, tr: Throwable?) {
        Log.d(tag, msg, tr)
    }
}
