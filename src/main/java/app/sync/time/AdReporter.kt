package app.sync.time

/** The network-time provider under the name [TimeRecord] uses. */
typealias AdReporter = WorkDelayProvider
