package app.state

/** Receives two values at once (a state and its message). */
fun interface GroupPair<A, B> {
    fun accept(first: A, second: B)
}
