package app.fragment.lifecycle

import androidx.lifecycle.LifecycleOwner
import app.lifecycle.observer.StateObserver

/** A screen's lifecycle listener: its events, and the resumes and pauses that `BindingFragment` and `BindingActivity` report. */
interface LifecycleListener : StateObserver {

    fun onResumed(owner: LifecycleOwner)

    fun onPaused(owner: LifecycleOwner)
}
