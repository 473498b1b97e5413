package app.ads.nativeview

import app.records.filter.EventType

/** The states an ad session (`app.session.controller.Ad`) passes through, each reached once. */
enum class AdEventType {
    NONE,
    INITIALIZED,
    LOADED,
    PAUSED,
    STOPPED,
    RESUMED,
    CANCELLED,
    ENDED,
    FAILED,
    DESTROYED,
    SHOWN,
    CLOSED,
    REQUESTED;

    /** The same-named event of a placement (`app.records.filter.EventType`), if it has one. */
    fun toEventType(): EventType? = EventType.values().firstOrNull { it.name == name }
}
