/*
 * Holds one shared AdManager that queues ad holders and hands each one to an AdKeyLoader keyed by
 * its ad data's valueAlias. add and push report QUEUED, enqueue the holder and drain at once.
 * Draining polls every holder and fails any that match a configured filter. The rest go to their
 * key's loader. remove and canLoad check both the queue and that loader.
 */
package ads.queue

import app.sdk.ads.core.collection.AdQueue
import ads.load.AdHolder
import app.http.logging.interceptor.AdState
import app.sdk.common.base.ad.config.AdConfigHolder
import app.sdk.common.base.ad.log.AdLogger
import app.sdk.common.base.logging.Logger
import app.common.text.codec.impl.TextDecoder
import com.oh.xbt.StringDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class AdManager private constructor() {
    private val loaders: MutableMap<String, AdKeyLoader> = ConcurrentHashMap()
    private val queue: AdQueue<AdHolder> = AdQueue()
    /**
     * This flag stops reentrant drains on the same thread, which the monitor lock alone would
     * allow. A holder added from a callback during a drain is picked up by the loop that is
     * already running.
     */
    private var draining = AtomicBoolean(false)

    companion object {
        @JvmField
        val TAG: String = TextDecoder.decode(byteArrayOf(), 249)

        private val instanceLazy = lazy { AdManager() }

        fun getInstance(): AdManager {
            return instanceLazy.value
        }
    }

    fun add(ad: AdHolder) {
        ad.notifyCallback(AdState.QUEUED)
        queue.add(ad)
        drainQueue()
    }

    fun push(ad: AdHolder) {
        ad.notifyCallback(AdState.QUEUED)
        queue.push(ad)
        drainQueue()
    }

    fun remove(ad: AdHolder) {
        queue.remove(ad)
        // If no loader exists yet for the key, one is created here.
        getOrCreateLoader(ad)?.remove(ad)
    }

    fun canLoad(ad: AdHolder): Boolean {
        val queueContains = queue.contains(ad)
        // With an empty key there is no loader, so only queue membership counts.
        return queueContains || getOrCreateLoader(ad)?.isLoading(ad) == true
    }

    @Synchronized
    private fun drainQueue() {
        // Prevent concurrent draining
        if (draining.get()) return

        draining.set(true)

        while (true) {
            val ad = queue.poll() ?: break

            if (isUnfiltered(ad)) {
                dispatchToLoader(ad)
            } else {
                // Filtered ad fails right away
                ad.notifyCallback(AdState.FAILED)
            }
        }

        draining.set(false)
    }

    private fun dispatchToLoader(ad: AdHolder) {
        getOrCreateLoader(ad)?.load(ad)
    }

    // True when no configured filter matches the ad's data
    private fun isUnfiltered(ad: AdHolder): Boolean {
        // The first matching filter logs the ad data and rejects the ad; with no filters, every ad
        // passes.
        AdConfigHolder.getInstance().getFilters().forEach { filter ->
            if (filter.apply(ad.adData)) {
                Logger.log(
                    AdLogger.DEFAULT,
                    StringDecoder.decode(byteArrayOf(), 225),
                    StringDecoder.decode(byteArrayOf(), 177) + ad.adData + "]"
                )
                return false
            }
        }

        return true
    }

    private fun getOrCreateLoader(ad: AdHolder): AdKeyLoader? {
        val key = ad.adData.valueAlias
        // With an empty key no loader is returned, so dispatchToLoader does nothing for that
        // holder.
        if (key.isEmpty()) return null

        // getOrPut on a ConcurrentHashMap is not atomic; the lock keeps two threads from creating
        // separate loaders for one key.
        synchronized(this) {
            return loaders.getOrPut(key) { AdKeyLoader(key) }
        }
    }
}
