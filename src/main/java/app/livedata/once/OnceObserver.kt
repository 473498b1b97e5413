package app.livedata.once

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

// Skips the first value it receives and forwards all later ones to the delegate.
class OnceObserver<T>(private val delegate: Observer<T>) : Observer<T> {
    private val pending = AtomicBoolean(true)

    override fun onChanged(value: T) {
        if (!pending.getAndSet(false)) {
            delegate.onChanged(value)
        }
    }
}
