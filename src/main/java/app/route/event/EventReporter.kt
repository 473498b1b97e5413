package app.route.event

import app.base.log.Logger2

/** Reports the app's named events; they go to the app log. */
class EventReporter private constructor() {
    fun send(event: String) {
        Logger2.logWithTag(EventReporter::class.java.simpleName, event)
    }

    companion object {
        val instance: EventReporter by lazy { EventReporter() }
    }
}
