package app.cache

import app.log.AppLogger

/** State of the cache layer; its log lines are printed while the app logger is switched on. */
class CacheState private constructor() {

    fun isLoggingEnabled(): Boolean = AppLogger.getInstance().isEnabled()

    companion object {
        private val instance = CacheState()

        @JvmStatic
        fun instance(): CacheState = instance
    }
}
