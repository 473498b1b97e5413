/*
 * Posts a task to the main looper and watches the owner's lifecycle, so that ON_DESTROY takes the
 * pending task off the handler before it runs.
 */
package app.reflect2

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

/** Runs a task on the main thread after a delay, unless [owner] is destroyed first. */
class DelayedTaskScheduler(private val owner: LifecycleOwner) {

    /**
     * Tied to the main looper, so each task runs on the main thread whichever thread scheduled it.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun schedule(delay: Long, unit: TimeUnit, task: () -> Unit) {
        // lateinit lets the runnable and the observer refer to each other.
        lateinit var observer: LifecycleEventObserver
        val runnable = Runnable {
            // Removing the observer first keeps a task that has already run from leaving a watcher
            // on the lifecycle.
            owner.lifecycle.removeObserver(observer)
            task()
        }
        observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) handler.removeCallbacks(runnable)
        }
        owner.lifecycle.addObserver(observer)
        // A delay of 2 with TimeUnit.SECONDS posts the task 2000 ms later.
        handler.postDelayed(runnable, unit.toMillis(delay))
    }
}
