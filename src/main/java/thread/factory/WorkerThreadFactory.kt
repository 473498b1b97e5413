/*
 * Supplies a new handler thread that is already started, so its looper is ready; each call makes a
 * separate thread.
 */
package thread.factory

import android.os.HandlerThread
import com.oh.xbt.StringDecoder

/**
 * Creates and starts a background handler thread.
 */
object WorkerThreadFactory : () -> HandlerThread {
    override fun invoke(): HandlerThread {
        val handlerThread = HandlerThread(StringDecoder.decode(byteArrayOf(), 240))
        handlerThread.start()
        return handlerThread
    }
}
