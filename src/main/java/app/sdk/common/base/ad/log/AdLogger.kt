package app.sdk.common.base.ad.log

/** A log channel: loggers print its lines under its name. */
enum class AdLogger {
    DEFAULT
}
