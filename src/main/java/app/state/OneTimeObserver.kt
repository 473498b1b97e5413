package app.state

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

// İlk gelen değeri atlar, sonrakileri asıl gözlemciye iletir.
class OneTimeObserver<T>(private val observer: Observer<T>) : Observer<T> {
    private val pending = AtomicBoolean(true)
    override fun onChanged(value: T) { if (!pending.getAndSet(false)) observer.onChanged(value) }
}
