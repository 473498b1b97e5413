package app.state

/** A value worked out when asked for, such as whether a queued task may run yet. */
interface Condition<T> {
    fun apply(): T
}
