package app.state

/** A callback with two values. */
fun interface Callback2<A, B> {
    fun invoke(first: A, second: B)
}
