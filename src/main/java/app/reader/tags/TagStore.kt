package app.reader.tags

/** A log channel: loggers print its lines under its name. */
data object TagStore
