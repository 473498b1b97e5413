package app.state

/** Answers a value for a value. */
fun interface Callback2<A, B> {
    fun invoke(value: A): B
}
