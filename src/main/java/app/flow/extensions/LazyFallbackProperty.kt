package app.flow.extensions

import java.util.concurrent.Callable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Lazily resolves its value from the fallback first, then from the initializer if that gave null.
class LazyFallbackProperty<T>(
    private val initializer: Callable<T>,
    private val fallback: Callable<T>
) : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value == null) {
            value = fallback.call()
        }

        if (value == null) {
            value = initializer.call()
        }

        return value!!
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
