/*
 * Picks an ad feed source from the current font setting's key and sends page, list and cache
 * requests to it. loadConfig fetches a page's detail when no item is given and refreshes the page
 * when one is. In mode 1, a failure falls back to a card list read from a bundled asset. Any
 * mode-1 section that results is saved to the chosen store's cache. Callers reach one lazily
 * created instance through the companion.
 */
package app.data.loader

import app.ads.cpu.AdFeedSource
import app.ads.cpu.feed.CpuAdRepository
import app.ads.cpu.feed.CacheRepository
import app.binding.feed.FontSettings
import app.binding.feed2.ChannelState
import app.crypto.cipher.AppContext
import app.crypto.strings.decryptBase64
import app.feed.cpu.ItemSection
import app.feed.cpu.Section
import com.google.gson.reflect.TypeToken as AdOpenListener
import com.google.gson.stream.JsonReader as JsonReaderWrapper
import app.lifecycle.dispatch.Analytics
import app.log.logInfo
import app.news.card.NewsCard
import app.news.card.PageItem
import app.state.Resource
import com.google.gson.Gson
import com.m.codec.NativeStringDecoder
import java.io.InputStreamReader

class ConfigRepository private constructor() {

    /**
     * When no current value is set, a fixed decoded string is used instead, so selectStore always
     * compares against a non-null tag.
     */
    val localeTag: String
        get() = FontSettings.instance.currentValue?.key ?: decryptBase64(byteArrayOf(), 228)

    fun selectStore(): AdFeedSource {
        // This is checked again on every call, so a settings change takes effect on the next
        // request. Only the one matched tag selects CpuAdRepository; every other tag goes to
        // CacheRepository.
        return when (localeTag) {
            decryptBase64(byteArrayOf(), 70) -> CpuAdRepository.getInstance()
            else -> CacheRepository.getInstance()
        }
    }

    suspend fun loadConfig(key: String, item: PageItem?, mode: Int): Resource<Section> {
        val resource = if (item == null) {
            selectStore().fetchPageDetail(key, mode)
        } else {
            selectStore().refreshPage(key, item, mode)
        }

        var result = resource
        // On failure in mode 1, fall back to the card list bundled in the assets
        if (!resource.isSuccess && mode == 1) {
            try {
                val parser = Gson()
                AppContext.context.assets.open(decryptBase64(byteArrayOf(), 109)).use { stream ->
                    val section = ItemSection(decryptBase64(byteArrayOf(), 64))
                    val cards = parser.fromJson<List<NewsCard>>(
                        JsonReaderWrapper(InputStreamReader(stream, Charsets.UTF_8)),
                        ConfigListTypeToken().type,
                    )

                    // Each card's cache field gets a ClickBinder bound to the same section. The
                    // binders are created before the cards are attached to the section.
                    cards.forEach { card -> card.cache = section.ClickBinder(card) }
                    section.params = item
                    section.items = cards
                    result = Resource.success(section)
                }
            } catch (_: Exception) {
                // the failed result is kept
            }
        }

        // The report runs after the fallback, so a successful asset load is reported as success.
        Analytics.report(1, result.isSuccess)

        val section = result.data
        // Mode-1 data is cached whether it came from the store or from the asset. The returned
        // size is only logged.
        if (mode == 1 && section != null) {
            val size = selectStore().saveCache(section)
            ChannelState.instance.logInfo(decryptBase64(byteArrayOf(), 73), decryptBase64(byteArrayOf(), 218) + size)
        }
        return result
    }

    suspend fun loadList(page: Int): Resource<List<PageItem>> = selectStore().fetchPages(page)

    suspend fun saveConfig(item: PageItem?): Section? {
        // With no item, a default PageItem built from two decoded strings serves as the cache
        // lookup key.
        val current = item ?: PageItem(decryptBase64(byteArrayOf(), 79), NativeStringDecoder.decode(byteArrayOf(), 48))
        return selectStore().loadCache(current)
    }

    private class ConfigListTypeToken : AdOpenListener<List<NewsCard>>()

    companion object RepositoryCompanion {
        /**
         * Kotlin's lazy is synchronized by default, so only one ConfigRepository is created, even
         * across threads.
         */
        private val repositoryLazy = lazy { ConfigRepository() }
        private val repository by repositoryLazy

        @JvmField
        val defaultName = NativeStringDecoder.decode(byteArrayOf(), 208)

        @JvmStatic
        val instance
            get() = repository
    }
}
