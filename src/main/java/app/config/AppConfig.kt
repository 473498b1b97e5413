package app.config

import app.adapt.ActivityTracker

/**
 * The app's state as the prompt dialog logs it with each page event (whether the app is in the foreground),
 * and the names of the page events that the push tracker reports.
 */
class AppConfig private constructor() {

    fun statusText(): String = ActivityTracker.instanceLazy.isInForeground().toString()

    companion object {
        @JvmStatic
        val instance = AppConfig()

        fun resumeEventName(): String = "resume"

        fun eventName(): String = "token_refreshed"
    }
}
