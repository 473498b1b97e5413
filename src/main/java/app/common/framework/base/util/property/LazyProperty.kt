package app.common.framework.base.util.property

import java.util.concurrent.Callable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate that caches the initializer's value and falls back to [fallback] when the initializer yields null.
 */
open class LazyProperty<T>(
    private val fallback: Callable<T>,
    private val initializer: Callable<T>
) : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value == null) {
            value = initializer.call()
        }

        if (value == null) {
            value = fallback.call()
        }

        return value!!
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
