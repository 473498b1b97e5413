/*
 * Declares a single-method callback for lifecycle events, so a lambda can be passed wherever one
 * is expected.
 */
package app.lifecycle.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

fun interface StateObserver {

    fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    )
}
