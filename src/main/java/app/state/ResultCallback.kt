package app.state

/** Receives one result. */
fun interface ResultCallback<T> {
    fun accept(result: T)
}
