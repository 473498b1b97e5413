/*
 * Holds one process-wide HandlerThread, created and started lazily on first access and then shared
 * by every caller.
 */
package app.packageinfo

import android.os.HandlerThread
import app.crypto.strings.decryptBase64

object BackgroundThread {
    private val handlerThread by lazy {
        HandlerThread(decryptBase64(
            byteArrayOf(),
            89
        )).apply {
            start()
        }
    }

    fun getThread(): HandlerThread {
        return handlerThread
    }
}
