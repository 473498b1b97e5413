package app.fragment.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Told of a screen's lifecycle: the base screens call it on resume and pause, its observer wrapper on each event. */
interface LifecycleListener {
    fun onResumed(owner: Any)

    fun onPaused(owner: Any)

    fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event)
}
