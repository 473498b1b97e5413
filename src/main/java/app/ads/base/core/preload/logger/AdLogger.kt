package app.ads.base.core.preload.logger

/** A log channel: loggers print its lines under its name. */
enum class AdLogger {
    ADS
}
