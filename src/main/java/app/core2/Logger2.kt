/*
 * Forwards log messages to LogWriter, but only once AppGlobals reports that initialization is
 * done. The methods that take a tag pass the caller's tag, and the single-argument methods supply
 * their own decoded tag.
 */
package app.core2

import app.crypto.strings.StringDecoder
import app.logging.LogWriter
import com.m.codec.NativeStringDecoder

object Logger2 {

    init {
        // Decoded at class load; the result is not kept
        NativeStringDecoder.decode(byteArrayOf(), 133)
    }

    fun logDebug(tag: String, message: String) {

        // Messages sent before AppGlobals.initialized is set are dropped, not buffered.
        if (AppGlobals.initialized) {
            LogWriter.debug(tag, message)
        }
    }

    fun logInfo(tag: String, message: String) {
        if (AppGlobals.initialized) {
            LogWriter.info(tag, message)
        }
    }

    fun logWarn(tag: String, message: String) {
        if (AppGlobals.initialized) {
            LogWriter.warn(tag, message)
        }
    }

    /**
     * The tag is decoded again on every call that passes the initialized check.
     */
    fun logError(message: String) {
        if (AppGlobals.initialized) {
            LogWriter.debug(StringDecoder.decode(byteArrayOf(), 192), message)
        }
    }

    fun logVerbose(message: String) {
        if (AppGlobals.initialized) {
            LogWriter.warn(NativeStringDecoder.decode(byteArrayOf(), 195), message)
        }
    }

    fun logWtf(message: String) {
        if (AppGlobals.initialized) {
            LogWriter.info(NativeStringDecoder.decode(byteArrayOf(), 213), message)
        }
    }
}
