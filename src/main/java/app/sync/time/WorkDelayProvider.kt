package app.sync.time

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Keeps the network time: syncs it off the main thread and hands out the last record. */
class WorkDelayProvider private constructor() {
    private val fetcher = NetworkTimeFetcher()

    fun getTimer(): TimeRecord? = fetcher.cachedRecord

    fun runDelayed() {
        GlobalScope.launch(Dispatchers.IO) { fetcher.syncTime() }
    }

    fun startDelayed() = runDelayed()

    companion object {
        private val instance by lazy { WorkDelayProvider() }

        @JvmStatic
        fun getInstance(): WorkDelayProvider = instance
    }
}
