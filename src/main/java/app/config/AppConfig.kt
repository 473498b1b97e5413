package app.config

/** The names of the page events that the push tracker reports. */
object AppConfig {
    fun resumeEventName(): String = "resume"

    fun eventName(): String = "token_refreshed"
}
