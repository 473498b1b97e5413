package app.state.live

import androidx.lifecycle.Observer

/** An observer that hands each value on to a function. */
class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) = function(t)
}
