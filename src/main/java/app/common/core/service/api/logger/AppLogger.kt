package app.common.core.service.api.logger

/** The loggers of the SDK start-up module; their log calls are in app.common.core.service.logging. */
class AppLogger private constructor() {
    companion object {
        val debug = AppLogger()
    }
}
