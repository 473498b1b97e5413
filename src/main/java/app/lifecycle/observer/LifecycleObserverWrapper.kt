/*
 * Adapts a StateObserver to LifecycleEventObserver by forwarding each event. Equality and hash
 * code come from the wrapped observer, so two wrappers around the same base compare equal.
 */
package app.lifecycle.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverWrapper(
    @JvmField val base: StateObserver
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) =
        base.onStateChanged(source, event)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LifecycleObserverWrapper) return false
        if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int = base.hashCode()

    override fun toString(): String = "ObscureLifecycleEventObserverWrapper(base=$base)"
}
