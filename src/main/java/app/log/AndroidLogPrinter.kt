/*
 * Forwards log lines to Android's Log, but only while AppLogger is enabled.
 */
package app.log

import android.util.Log
import app.crypto.strings.decryptBase64
import app.util.BuilderUtils

class AndroidLogPrinter : LogPrinter {

    override fun println(priority: Int, tag: String, msg: String, tr: Throwable?) {
        if (!AppLogger.instance().isEnabled) return
        // With tr, a decoded string and tr's stack trace are appended to msg.
        Log.println(priority, tag, if (tr != null) BuilderUtils.TextBuilder.newBuilder(msg).append(decryptBase64(byteArrayOf(), 21)).append(Log.getStackTraceString(tr)).toString() else msg)
    }
}
