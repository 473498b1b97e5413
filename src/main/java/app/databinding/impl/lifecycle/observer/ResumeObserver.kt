package app.databinding.impl.lifecycle.observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.Objects

class ResumeObserver(
    val host: LifecycleHolder,
    val callback: () -> Unit,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Objects.requireNonNull(host)
        callback()
    }
}
