/*
 * Forwards analytics calls to the DelegatingEventSender singleton. report and event both end in
 * track, which sends the event with its params. sendEvent and the three level setters pass a
 * single value to the matching sender method.
 */
package app.bootstrap

import app.news.params.DelegatingEventSender

object StatsReporter {
    @JvmStatic
    fun report(event: String, params: Map<String, String>) {
        track(event, params)
    }

    /**
     * Alias of report, so it also goes through track.
     */
    fun event(event: String, params: Map<String, String>) = report(event, params)

    fun sendEvent(event: String) {
        DelegatingEventSender.getInstance().send(event)
    }

    fun track(event: String, params: Map<String, String>) {
        DelegatingEventSender.getInstance().sendWithParams(event, params)
    }

    fun setEventLevel(value: Int) {
        DelegatingEventSender.getInstance().reportEvent(value)
    }

    fun setTrackLevel(value: Int) {
        DelegatingEventSender.getInstance().reportAction(value)
    }

    fun setReportLevel(value: Int) {
        DelegatingEventSender.getInstance().reportState(value)
    }
}
