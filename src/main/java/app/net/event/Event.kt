package app.net.event

/** A value handed on by a LiveData. */
class Event<out T>(val value: T)
