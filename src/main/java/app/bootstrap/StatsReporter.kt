package app.bootstrap

import app.news.params.DelegatingEventSender

object StatsReporter {
    @JvmStatic
    fun report(event: String, params: Map<String, String>) {
        track(event, params)
    }

    fun sendEvent(event: String) {
        DelegatingEventSender.getInstance().send(event)
    }

    fun track(event: String, params: Map<String, String>) {
        DelegatingEventSender.getInstance().sendEvent(event, params)
    }

    fun setEventLevel(value: Int) {
        DelegatingEventSender.getInstance().setLevel(value)
    }

    fun setTrackLevel(value: Int) {
        DelegatingEventSender.getInstance().setRetries(value)
    }

    fun setReportLevel(value: Int) {
        DelegatingEventSender.getInstance().setThreshold(value)
    }
}
