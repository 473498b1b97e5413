package app.news.params

import android.util.Log

/** The stats events' default sink: it writes each event, with its parameters, to the log. */
class RemoteLogger : ReportSink {

    override fun reportEvent(code: Int) {
        Log.i(DelegatingEventSender.TAG, "level $code")
    }

    override fun sendWithParams(event: String, params: Map<String, String>) {
        Log.i(DelegatingEventSender.TAG, "$event $params")
    }

    override fun reportAction(code: Int) {
        Log.i(DelegatingEventSender.TAG, "retries $code")
    }

    override fun reportState(code: Int) {
        Log.i(DelegatingEventSender.TAG, "threshold $code")
    }

    override fun send(event: String) {
        Log.i(DelegatingEventSender.TAG, event)
    }
}
