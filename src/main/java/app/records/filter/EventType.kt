package app.records.filter

/** What happened to a prompt or placement. */
enum class EventType {
    FINISHED,
    PASSED,
    SHOWN,
    CLOSE,
    LEAVE,
    FAILED,
    CONSUME,
    LOADED,
    CLOSED,
    ERROR,
    HIDE,
    CLEAR_TASK,
    CANCELED,
}
