package app.sync.base

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** A task that runs again and again on the main thread until stopped: it waits getDelayMillis, then runs execute. */
abstract class BaseSyncTask {

    private var job: Job? = null

    abstract fun getTag(): String

    // How long to wait before the given run (0 for the first)
    abstract fun getDelayMillis(attempt: Int): Long

    abstract suspend fun execute(): Boolean

    fun start() {
        if (job?.isActive == true) return
        job = MainScope().launch {
            var attempt = 0
            while (isActive) {
                delay(getDelayMillis(attempt++))
                execute()
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}
