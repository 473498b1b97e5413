package app.crypto.cipher

/** A log channel: loggers print its lines under its name. */
data object BaseAdManager
