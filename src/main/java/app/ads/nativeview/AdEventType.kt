package app.ads.nativeview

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
    REQUESTED,
}
