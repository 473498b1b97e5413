package app.ui.list

/** A log channel: loggers print its lines under its name. */
enum class LogChannel {
    NEWS, SESSION
}
