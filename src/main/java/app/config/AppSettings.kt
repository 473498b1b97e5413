package app.config

import app.log.AppLogger

/** App-wide settings; logging is on while the app logger is switched on. */
class AppSettings private constructor() {

    fun isLogEnabled(): Boolean = AppLogger.getInstance().isEnabled()

    companion object {
        private val instance = AppSettings()

        @JvmStatic
        fun getInstance(): AppSettings = instance
    }
}
