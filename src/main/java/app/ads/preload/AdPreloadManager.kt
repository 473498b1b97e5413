/*
 * Keeps a per-slot cache of BaseAd entries and answers whether a slot already has an ad available,
 * counting a ready flag from AdBridge plus cached entries that are neither destroyed nor expired.
 * addEntry and removeEntry maintain the cache, and getAdInfo prefers the bridge's ready data,
 * falling back to the cached entry with the highest cacheTag. getPreloadCandidates and
 * getPreloadKey use AdManager's config and its RecordFilter to choose slots, skipping any slot
 * that already has an ad. Counting purges expired entries first, so hasCachedEntry and the
 * candidate methods change the cache as a side effect.
 */
package app.ads.preload

import ad.manager.core.AdBridge
import app.ads.cache.BaseAd
import app.ads.candidate.AdKey
import app.ads.manager.AdManager
import app.ads.type.AdTypes
import app.crypto.strings.codec.impl.StringCipher
import app.crypto.text.StringAppender
import app.log.log
import app.reader.tags.TagStore
import ad.manager.core.AdRequest
import app.records.filter.AdSlot
import app.records.filter.RecordFilter
import com.m.codec.NativeStringDecoder
import java.util.LinkedHashSet

public class AdPreloadManager {

    public companion object {
        /**
         * Kotlin's default lazy is synchronized, so the single instance is built on the first
         * get() call and reused afterwards.
         */
        private val instance: AdPreloadManager by lazy { AdPreloadManager() }

        @JvmField
        public val TAG: String = NativeStringDecoder.decode(byteArrayOf(), 152)

        @JvmStatic
        public fun get(): AdPreloadManager = instance
    }

    // key = slot name, value = cached entries for that slot
    private val entriesByPlacement = mutableMapOf<String, MutableList<BaseAd>>()

    public fun addEntry(adId: String, entry: BaseAd) {
        TagStore.log(
            StringCipher.decrypt(byteArrayOf(), 62),
            StringAppender.appendToString(byteArrayOf(), 235, StringBuilder(), adId)
        )
        // Duplicates are not checked, so adding the same entry twice stores it twice.
        val list = entriesByPlacement.getOrPut(adId) { mutableListOf() }
        list.add(entry)
    }

    public fun getValidEntries(adId: String): List<BaseAd>? {
        val list = entriesByPlacement[adId] ?: return null
        // Returns a new list, so callers cannot change the cache through it. The result is null
        // only if no entry was ever added under this key, and empty if every entry is destroyed.
        // Destroyed entries are skipped here but stay in the cache.
        return list.filter { !it.isDestroyed }
    }

    public fun removeEntry(adId: String, entry: BaseAd) {
        val list = entriesByPlacement[adId]
        if (list.isNullOrEmpty()) return

        // Removes only the first matching occurrence of a duplicated entry.
        list.remove(entry)
    }

    public fun getAdInfo(adKey: AdSlot): BaseAd? {
        val info = AdBridge.shared().getReadyParam(adKey.label)
        TagStore.log(
            NativeStringDecoder.decode(byteArrayOf(), 17),
            "${NativeStringDecoder.decode(byteArrayOf(), 219)}${info?.getStatus()}${StringCipher.decrypt(byteArrayOf(), 41)}${info?.getState()}${NativeStringDecoder.decode(byteArrayOf(), 100)}${info?.getCount()}"
        )

        // Ready data from the bridge takes priority over any cached entry.
        var entry = info?.let { BaseAd(adKey, it) }

        // fall back to a cached entry when the bridge has nothing ready
        if (entry == null && AdTypes.isPreloadType(adKey.type)) {
            // The cache is keyed by the slot's name, while the bridge above is queried by its
            // label. Expired entries that are not destroyed can still be chosen here, because only
            // countCachedAds purges them.
            entry = findTopEntry(adKey.name)
        }

        TagStore.log(
            StringCipher.decrypt(byteArrayOf(), 172),
            "${NativeStringDecoder.decode(byteArrayOf(), 176)}${entry?.info?.getStatus()}${StringCipher.decrypt(byteArrayOf(), 46)}${entry?.info?.getState()}${NativeStringDecoder.decode(byteArrayOf(), 70)}${entry?.info?.getCount()}"
        )

        return entry
    }

    public fun hasCachedEntry(adKey: AdSlot): Boolean {
        return countAllEntries(adKey) > 0
    }

    public fun countAllEntries(adKey: AdSlot): Int {
        // Example: the bridge reports ready (1) and two valid cached entries remain after purging
        // (2), so the total is 3.
        val readyCount = checkAdReady(adKey)
        val cachedCount = countCachedAds(adKey)
        val builder = StringBuilder()
        StringAppender.appendInt(byteArrayOf(), 199, builder, readyCount)
        TagStore.log(
            StringCipher.decrypt(byteArrayOf(), 227),
            StringAppender.appendIntToString(byteArrayOf(), 175, builder, cachedCount)
        )
        return readyCount + cachedCount
    }

    // valid entry with the highest cacheTag
    private fun findTopEntry(adId: String): BaseAd? {
        val list = getValidEntries(adId) ?: return null
        // maxByOrNull returns null for an empty list and keeps the first entry when several share
        // the top cacheTag.
        return list.maxByOrNull { it.cacheTag }
    }

    public fun getPreloadCandidates(): List<AdKey>? {
        if (!AdManager.config().isReady) {
            TagStore.log(
                NativeStringDecoder.decode(byteArrayOf(), 242),
                StringCipher.decrypt(byteArrayOf(), 204)
            )
            return null
        }

        val filter = AdManager.config().filter
        if (filter == null) {
            TagStore.log(
                StringCipher.decrypt(byteArrayOf(), 114),
                NativeStringDecoder.decode(byteArrayOf(), 95)
            )
            return null
        }

        return collectCandidates(filter)
    }

    public fun getPreloadKey(name: String): AdKey? {
        val filter = AdManager.config().filter
        if (filter == null) {
            TagStore.log(
                NativeStringDecoder.decode(byteArrayOf(), 125),
                StringCipher.decrypt(byteArrayOf(), 118)
            )
        } else {
            // Type 2 is the same code that loadCandidates uses for the config's names list.
            val slot = filter.findEntry(name, 2)
            if (slot == null) {
                TagStore.log(
                    NativeStringDecoder.decode(byteArrayOf(), 169),
                    StringAppender.appendToString(byteArrayOf(), 147, StringBuilder(), name)
                )
            } else {
                // isEligible rejects slots that already have an ad, so a key is returned only for
                // a slot that needs loading.
                if (isEligible(slot)) {
                    return PreloadAdKey(AdRequest(slot.label), slot)
                }
                TagStore.log(
                    NativeStringDecoder.decode(byteArrayOf(), 75),
                    StringAppender.appendToString(byteArrayOf(), 41, StringBuilder(), name)
                )
            }
        }
        return null
    }

    private fun collectCandidates(filter: RecordFilter): List<AdKey>? {
        // The set removes slots found by more than one source and keeps first-seen order:
        // supported, then types, then names.
        val ordered = LinkedHashSet<AdSlot>()

        loadCandidates(filter, 0)?.let(ordered::addAll)
        loadCandidates(filter, 1)?.let(ordered::addAll)
        loadCandidates(filter, 2)?.let(ordered::addAll)

        // Returns null only when no source matched anything. If every matched slot already has an
        // ad, the result is an empty list instead.
        return if (ordered.isEmpty()) null else ordered.filterNot(::hasCachedEntry).map { PreloadAdKey(AdRequest(it.label), it) }
    }

    private fun loadCandidates(filter: RecordFilter, type: Int): List<AdSlot>? {
        // The same code picks the config list and is passed to findEntry. Any value other than 1
        // or 2 uses the supported list.
        val source = when (type) {
            1 -> AdManager.config().types
            2 -> AdManager.config().names
            else -> AdManager.config().supported
        }.takeIf { it.isNotEmpty() } ?: return null

        val result = mutableListOf<AdSlot>()
        for (key in source) filter.findEntry(key, type)?.let(result::add)

        return result
    }

    private fun countCachedAds(adKey: AdSlot): Int {
        removeExpired(adKey.name)
        return getValidEntries(adKey.name)?.size ?: 0
    }

    private fun checkAdReady(adKey: AdSlot): Int {
        val isReady = AdBridge.shared().isADReady(adKey.label)
        // The result is 0 or 1, so a ready bridge adds exactly one to countAllEntries.
        return if (isReady) 1 else 0
    }

    private fun isEligible(adKey: AdSlot): Boolean {
        // Checks run in order: the enabled flag, then an existing ad, then the whitelist, and each
        // earlier failure returns before the later checks run.
        if (!AdManager.config().isEnabled) {
            TagStore.log(
                StringCipher.decrypt(byteArrayOf(), 188),
                "${StringCipher.decrypt(byteArrayOf(), 35)}${adKey.name}"
            )
            return false
        }

        if (hasCachedEntry(adKey)) {
            TagStore.log(
                StringCipher.decrypt(byteArrayOf(), 37),
                "${NativeStringDecoder.decode(byteArrayOf(), 146)}${adKey.name}"
            )
            return false
        }

        // A slot passes if its label is in supported, its type is in types, or its name is in
        // names.
        val isWhitelisted = adKey.label in AdManager.config().supported ||
                adKey.type in AdManager.config().types ||
                adKey.name in AdManager.config().names

        return isWhitelisted
    }

    private fun removeExpired(adId: String) {
        val list = entriesByPlacement[adId] ?: return
        if (list.isEmpty()) return

        // The explicit iterator allows removing entries during the loop without a
        // ConcurrentModificationException.
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.isExpired()) {
                val builder = StringBuilder()
                StringAppender.append(byteArrayOf(), 117, builder, adId)
                TagStore.log(
                    NativeStringDecoder.decode(byteArrayOf(), 121),
                    builder.append(NativeStringDecoder.decode(byteArrayOf(), 204)).append(entry.cacheTag).toString()
                )
                // Each entry is released before it is removed, so an expired entry is released
                // exactly once when it leaves the cache.
                entry.release()
                iterator.remove()
            }
        }
    }
}
