package app.sdk.analytics.event.boot.core

import app.news.params.DelegatingEventSender

/** Readies the stats pipeline at the start of a launch, so that the first events are not held up. */
object Bootstrap {
    fun init() {
        DelegatingEventSender.getInstance().obtainDelegate()
    }
}
