/*
 * Queues ad items, drains them through registered filters, and hands each remaining item to a
 * loader chosen by the ad data's extra field and created on first use. Both enqueue paths log the
 * item, add it to the queue and then drain on the caller's thread. Cancel and pending checks look
 * at both the queue and that item's loader. Items with an empty key never get a loader, so they
 * stop after filtering.
 */
package app.ads.dispatch

import app.ads.nativeview.AdEventType
import app.ads.session.AdItem
import app.crypto.strings.decryptBase64
import app.records.log.LogChannel
import app.records.registry.filters
import app.ui.lifecycle.ConcurrentQueue
import com.m.codec.NativeStringDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class AdDispatcher private constructor() {

    private val entriesByKey = ConcurrentHashMap<String, AdLoader>()
    private val queue = ConcurrentQueue<AdItem>()
    private var draining = AtomicBoolean(false)

    fun enqueue(ad: AdItem) {
        ad.log(AdEventType.ENQUEUE)
        queue.offer(ad)
        drainQueue()
    }

    fun enqueueUrgent(ad: AdItem) {
        ad.log(AdEventType.ENQUEUE)
        queue.enqueue(ad)
        drainQueue()
    }

    fun cancel(ad: AdItem) {
        queue.removeItem(ad)
        entryFor(ad)?.remove(ad)
    }

    fun isPending(ad: AdItem): Boolean =
        queue.contains(ad) || entryFor(ad)?.isQueued(ad) == true

    @Synchronized
    private fun drainQueue() {
        // The lock is reentrant, so a nested enqueue during a drain on the same thread returns
        // here and the running loop polls the new item.
        if (draining.get()) return
        draining.set(true)
        while (true) {
            val ad = queue.poll() ?: break
            if (passesFilters(ad)) {
                notifyEntry(ad)
            } else {
                ad.log(AdEventType.DROP)
            }
        }
        draining.set(false)
    }

    private fun notifyEntry(ad: AdItem) {
        val entry = entryFor(ad)
        entry?.queueAd(ad)
    }

    // An ad passes only when no registered filter matches its data; the first match is logged.
    private fun passesFilters(ad: AdItem): Boolean {
        for (filter in filters().list) {
            if (filter.apply(ad.adData)) {
                LogChannel.ADS.logInfo(decryptBase64(byteArrayOf(), 251), NativeStringDecoder.decodeString(byteArrayOf(), 144) + ad.adData + "]")
                return false
            }
        }
        return true
    }

    private fun entryFor(ad: AdItem): AdLoader? {
        val key = ad.adData.extra
        if (key.isEmpty()) return null
        // Kotlin's getOrPut on a ConcurrentHashMap is not atomic, so the lock keeps two callers
        // from building separate loaders for one key.
        return synchronized(this) {
            entriesByKey.getOrPut(key) { AdLoader(key) }
        }
    }

    companion object {
        /**
         * Lazy creation is synchronized by default, so every caller shares one dispatcher.
         */
        val instance: AdDispatcher by lazy { AdDispatcher() }

        @JvmField
        val DISPATCH_TAG = NativeStringDecoder.decodeString(byteArrayOf(), 58)
    }
}
