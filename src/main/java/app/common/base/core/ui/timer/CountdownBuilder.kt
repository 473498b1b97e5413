package app.common.base.core.ui.timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Starts countdowns in [scope]: each runs its action once its time has passed, unless cancelled first. */
class CountdownBuilder(private val scope: CoroutineScope) {

    fun start(millis: Long, onFinish: () -> Unit): CountdownTimer =
        CountdownTimer(scope.launch {
            delay(millis)
            onFinish()
        })

    /** A running countdown. */
    class CountdownTimer(private val job: Job) {
        fun cancel() = job.cancel()
    }
}
