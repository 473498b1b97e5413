/*
 * Holds the current Section and the page items it came from. It fetches them again through
 * ConfigRepository when the locale tag differs from the section key or a stored timestamp is older
 * than the FontSettings timeout. load checks the enabled and loading flags, then runs refresh in
 * AppScope.scope and hands its result to an optional callback. One shared instance lives in the
 * companion.
 */
package app.data.loader

import app.binding.feed2.ChannelState
import app.binding.feed.FontSettings
import app.crypto.strings.decryptBase64
import app.feed.cpu.Section
import app.log.logError
import app.log.logInfo
import app.net.http.AppScope
import app.news.card.PageItem
import app.prefs.store.SharedPrefs
import app.state.ResultCallback
import app.text.BuilderUtils
import com.m.codec.StringDecoder
import java.util.Date
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class ContentCache private constructor() {
    /**
     * Set true at the start of refresh and false at its end; load returns early while it is true.
     */
    private val loading = AtomicBoolean(false)

    /**
     * Written only by refresh on success and cleared by reset.
     */
    var section: Section? = null
        private set
    var cachedItems: List<PageItem>? = null
        private set

    /**
     * Read and written under the same decryptBase64 key with seed 105. The 0 default makes the
     * first interval equal the full current time, which forces a reload.
     */
    private val lastTime: Long
        get() = SharedPrefs.getLong(decryptBase64(byteArrayOf(), 105), 0L)

    private fun saveLastTime(time: Long) {
        SharedPrefs.putLong(decryptBase64(byteArrayOf(), 105), time)
    }

    suspend fun getCachedPages(channelId: Int, locale: String?): List<PageItem>? {
        // currentKey is the section's key, or "" when there is none; only a matching locale reuses
        // cachedItems.
        var items = if (locale == this.currentKey) cachedItems else null
        if (items != null) return items
        items = ConfigRepository.instance.loadList(channelId).data
        // An empty or null list is returned but not stored, so the previous cachedItems stays.
        if (items != null && !items.isEmpty()) {
            cachedItems = items
        }
        return items
    }

    val currentName: String?
        get() {
            if (section != null) {
                if ((section!!.params != null)) {
                    return section!!.params!!.name
                }
            }
            return null
        }

    val hasSection: Boolean
        get() = section != null

    /**
     * Clears only section; cachedItems and the stored time remain, and currentKey falls back to
     * "".
     */
    fun reset() {
        ChannelState.logInfo(
            decryptBase64(byteArrayOf(), 41),
            StringDecoder.decode(byteArrayOf(), 38)
        )
        section = null
    }

    suspend fun selectFirstSection(item: PageItem): Section? {
        return ConfigRepository.instance.loadConfig("", item, 1).data
    }

    val currentKey: String
        get() = section?.key ?: ""

    suspend fun refresh(): Boolean {
        ChannelState.logInfo(
            StringDecoder.decode(byteArrayOf(), 163),
            decryptBase64(byteArrayOf(), 105)
        )
        loading.set(true)
        val code: String = ConfigRepository.instance.localeTag
        // Example: stored time 1000, now 61000 and timeout 60000 give an interval of 60000, which
        // meets the >= test below and triggers a reload.
        val interval = Date().time - this.lastTime
        val cacheTimeoutMs = FontSettings.Companion.getInstance().cacheTimeout

        var updated = false
        // When only the timeout has passed and the key still matches, getCachedPages returns
        // cachedItems, so only the section is fetched again.
        if (code != this.currentKey || interval >= cacheTimeoutMs) {
            val pages = getCachedPages(0, code)
            if (!pages.isNullOrEmpty()) {
                val section = selectFirstSection(pages[0])
                if (section != null) {
                    this.section = section
                    // The time is saved only here, so a failed attempt is retried on the next
                    // refresh.
                    saveLastTime(Date().time)
                    updated = true
                } else {
                    ChannelState.logError(
                        decryptBase64(byteArrayOf(), 8),
                        StringDecoder.decode(byteArrayOf(), 238)
                    )
                }
            } else {
                ChannelState.logError(
                    decryptBase64(byteArrayOf(), 177),
                    StringDecoder.decode(byteArrayOf(), 2)
                )
            }
        } else {
            // Cached section is still fresh; log the elapsed time against the timeout
            val tag = StringDecoder.decode(byteArrayOf(), 235)
            val builder = StringBuilder()
            // interval goes in before cacheTimeoutMs, and finish turns the same builder into the
            // logged message.
            BuilderUtils.appendLong(byteArrayOf(), 210, builder, interval)
            BuilderUtils.appendLong(byteArrayOf(), 23, builder, cacheTimeoutMs)
            ChannelState.logInfo(
                tag,
                BuilderUtils.finish(byteArrayOf(), 47, builder)
            )
        }

        loading.set(false)
        ChannelState.logInfo(
            decryptBase64(byteArrayOf(), 143),
            StringDecoder.decode(byteArrayOf(), 82) + updated
        )
        return updated
    }

    /**
     * When disabled or already loading, it returns without calling callback; otherwise callback
     * receives refresh's result from inside the launched coroutine.
     */
    fun load(callback: ResultCallback<Boolean>? = null) {
        if (!FontSettings.Companion.getInstance().enabled) {
            ChannelState.logInfo(
                decryptBase64(byteArrayOf(), 146),
                decryptBase64(byteArrayOf(), 115)
            )
            return
        }
        if (loading.get()) {
            ChannelState.logInfo(
                StringDecoder.decode(byteArrayOf(), 138),
                StringDecoder.decode(byteArrayOf(), 126)
            )
            return
        }
        AppScope.scope.launch {
            val updated = refresh()
            callback?.accept(updated)
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so all callers share one instance.
         */
        private val instanceLazy = lazy { ContentCache() }

        @JvmStatic
        val instance: ContentCache
            get() = instanceLazy.value

        /**
         * JvmField exposes this as a static field to Java; its value is computed once when the
         * class initializes.
         */
        @JvmField
        val exportedText: String = decryptBase64(byteArrayOf(), 121)

        private val internalText = decryptBase64(byteArrayOf(), 158)
    }
}
