package app.news.log

/** A log channel: loggers print its lines under its name. */
enum class LogScope {
    CACHE
}
