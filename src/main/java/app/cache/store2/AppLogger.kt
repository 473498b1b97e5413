/*
 * Passes log calls at five levels to Logger2, but only while CacheState reports that logging is
 * enabled.
 */
package app.cache.store2

import app.cache.CacheState
import app.logging.Logger2

object AppLogger {
    fun logVerbose(tag: String, message: String, throwable: Throwable? = null) {
        // The flag is read on every call, so turning logging off takes effect at once. While it is
        // off, the message and throwable are dropped, not queued.
        if (CacheState.instance().isLoggingEnabled()) {
            Logger2.verbose(tag, message, throwable)
        }
    }

    fun logDebug(tag: String, message: String, throwable: Throwable? = null) {
        if (CacheState.instance().isLoggingEnabled()) {
            Logger2.debug(tag, message, throwable)
        }
    }

    fun logInfo(tag: String, message: String, throwable: Throwable? = null) {
        if (CacheState.instance().isLoggingEnabled()) {
            Logger2.info(tag, message, throwable)
        }
    }

    fun logWarning(tag: String, message: String, throwable: Throwable? = null) {
        if (CacheState.instance().isLoggingEnabled()) {
            Logger2.warn(tag, message, throwable)
        }
    }

    fun logError(tag: String, message: String, throwable: Throwable? = null) {
        if (CacheState.instance().isLoggingEnabled()) {
            Logger2.error(tag, message, throwable)
        }
    }
}
