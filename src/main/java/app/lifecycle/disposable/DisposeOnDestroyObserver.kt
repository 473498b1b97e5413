/*
 * Bridges an Android lifecycle to a LifecycleDisposable: once added as an observer, it disposes
 * the wrapped disposable when its owner reaches ON_DESTROY.
 */
package app.lifecycle.disposable

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class DisposeOnDestroyObserver(private val disposable: LifecycleDisposable<*>) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposable.dispose()
        }
    }
}
