package app.adapt

/** The activity tracker under the name the log module uses. */
typealias ActivityStack = ActivityTracker
