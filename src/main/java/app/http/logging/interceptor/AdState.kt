package app.http.logging.interceptor

/** Where an ad of the ad queue stands. */
enum class AdState {
    QUEUED,
    LOADED,
    FINISHED,
    CANCELED,
    FAILED,
}
