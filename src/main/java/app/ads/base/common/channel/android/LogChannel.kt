package app.ads.base.common.channel.android

/** A log channel: loggers print its lines under its name. */
enum class LogChannel {
    INSTANCE
}
