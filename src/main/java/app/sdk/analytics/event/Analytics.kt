package app.sdk.analytics.event

import app.bootstrap.StatsReporter

/** Sends the screens' events to the app's stats. */
object Analytics {
    fun track(event: String, params: Map<String, String>) {
        StatsReporter.report(event, params)
    }
}
