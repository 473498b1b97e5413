package app.kit.core.debug.trace.format

import android.util.Log

/** The stack trace of this throwable as log text. */
fun Throwable.stackTraceText(): String = Log.getStackTraceString(this)
