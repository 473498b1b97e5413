/*
 * Sends log calls on to Android's Log and joins the throwable's stack trace onto the message when
 * one is given.
 */
package app.log.android

import android.util.Log
import app.config.AppSettings
import app.util.format.builder.TextBuilder
import app.util.text.codec.bytes.ByteStringDecoder

class AndroidLogger : Logger {

    override fun log(
        priority: Int,
        tag: String,
        msg: String,
        tr: Throwable?
    ) {
        // Nothing is printed unless logging is switched on in the settings
        if (!AppSettings.getInstance().isLogEnabled()) {
            return
        }
        // Priority and tag pass through unchanged; with a throwable, the message, a decoded piece
        // and the stack trace text are joined into one string before printing.
        Log.println(
            priority, tag, if (tr != null) {
                TextBuilder.builderOf(msg)
                    .append(ByteStringDecoder.decodeBytes(byteArrayOf(), 234))
                    .append(Log.getStackTraceString(tr)).toString()
            } else msg
        )
    }
}
