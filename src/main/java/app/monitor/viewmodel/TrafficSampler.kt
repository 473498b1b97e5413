/*
 * Stores total received and sent kilobytes from TrafficStats on the owner's timer and starts a
 * TrafficTimerJob at most once.
 */
package app.monitor.viewmodel

import android.net.TrafficStats
import app.network.check.TrafficTimerJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrafficSampler(private val owner: TimerViewModel) {

    suspend fun sample() {
        val timer = owner.timer

        timer.rxKb   = TrafficStats.getTotalRxBytes() / 1024.0
        timer.txKb   = TrafficStats.getTotalTxBytes() / 1024.0

        // Only the caller that flips sampling from false to true starts the job.
        if (timer.sampling.compareAndSet(false, true)) {
            withContext(Dispatchers.IO) {
                TrafficTimerJob(timer, 1000L)
            }
        }
    }
}
