package app.ads.base.common.info.log

/** A log channel: loggers print its lines under its name. */
enum class AdLogger {
    INSTANCE
}
