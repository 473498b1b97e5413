package app.sync.time

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Keeps the network time: syncs it off the main thread and hands out the last record. */
class WorkDelayProvider private constructor() {
    private val fetcher = NetworkTimeFetcher()

    @Volatile
    private var lastUpdate = 0L

    fun getTimer(): TimeRecord? = fetcher.cachedRecord

    // The network time of the last sync that succeeded, or 0.
    fun lastUpdateTime(): Long = lastUpdate

    fun runDelayed() {
        GlobalScope.launch(Dispatchers.IO) {
            val time = fetcher.syncTime()
            if (time > 0) lastUpdate = time
        }
    }

    fun startDelayed() = runDelayed()

    companion object {
        private val provider by lazy { WorkDelayProvider() }

        @JvmStatic
        fun getInstance(): WorkDelayProvider = provider
    }
}
