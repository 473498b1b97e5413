/*
 * Fetches page lists and page sections from a remote feed service and caches section cards as JSON
 * files in the app cache directory. Network and file work run on Dispatchers.IO. Each network
 * method checks LaunchController's feedConfig first, catches request failures as a null response
 * and wraps the outcome in Resource.success or Resource.error. readCacheFile and writeCacheFile
 * find the same file by hashing the page key. A single shared instance is handed out through
 * getInstance.
 */
package app.ads.cpu.feed

import app.AppRuntime
import app.ads.api.FeedService
import app.ads.cpu.AdFeedSource
import app.crypto.cipher.AppContext
import app.crypto.cipher.FileUtils
import app.crypto.cipher.HashUtils
import app.crypto.cipher.JsonUtils
import app.crypto.cipher.TextFiles
import app.crypto.strings.decryptBase64
import app.feed.cpu.ApiResponse
import app.feed.cpu.MediaItem as FeedEntry
import app.feed.cpu.FeedResponse
import app.feed.cpu.ItemSection
import app.feed.cpu.ApiStatus as MediaItem
import app.feed.cpu.Section
import app.log.logD
import app.net.http.ApiClientFactory
import app.adapt.LaunchController
import app.news.card.NewsCard
import app.news.card.PageItem
import app.news.log.LogScope
import app.state.Resource
import com.google.gson.reflect.TypeToken
import com.m.codec.NativeStringDecoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheRepository : AdFeedSource {
    /**
     * Built on first use from the pageMap present at that moment; lazy keeps that first service
     * for the life of this instance.
     */
    private val store by lazy {
        ApiClientFactory.createService(
            LaunchController.instance.pageMap,
            FeedService::class.java
        )
    }

    /**
     * A missing feedConfig, a failed request and an empty data list each end in a distinct error
     * message. Otherwise the items are filtered into page entries.
     */
    override suspend fun fetchPages(i: Int): Resource<List<PageItem>> {
        return withContext(Dispatchers.IO) {
            val result: Resource<List<PageItem>>? = run {
                if (LaunchController.instance.feedConfig == null) {
                    return@run Resource.error(message = decryptBase64(byteArrayOf(), 90))
                }

                val pageDelegate = AppRuntime.instance.pageDelegate
                // Any exception from the request or await is printed and turned into null, so a
                // failure reaches the null check below instead of propagating.
                val response: ApiResponse<List<MediaItem>>? = runCatching {
                    store.fetchPage(
                        pageDelegate.key,
                        pageDelegate.version,
                        pageDelegate.page,
                        pageDelegate.channel,
                        pageDelegate.appId
                    ).await()
                }.onFailure {
                    it.printStackTrace()
                }.getOrNull()

                if (response == null) {
                    return@run Resource.error(message = NativeStringDecoder.decodeString(byteArrayOf(), 9))
                }
                val items = response.data
                // Null and empty data both go to the error branch. A non-empty list whose items
                // all fail isOk still gives a success with an empty list.
                if (!items.isNullOrEmpty()) {
                    Resource.success(items.toPageEntries())
                } else {
                    Resource.error(message = NativeStringDecoder.decodeString(byteArrayOf(), 198))
                }
            }
            result ?: Resource.error(message = decryptBase64(byteArrayOf(), 91))
        }
    }

    override suspend fun loadCache(item: PageItem): Section? {
        // The flag is logged before the check, so disabled lookups also leave a log line and
        // return null without touching the disk.
        val enabled = LaunchController.instance.isEnabled
        LogScope.CACHE.logD(
            NativeStringDecoder.decodeString(byteArrayOf(), 235),
            NativeStringDecoder.decodeString(byteArrayOf(), 77) + enabled
        )
        if (!enabled) return null
        return readCacheFile(item)
    }

    suspend fun readCacheFile(item: PageItem): Section? {
        return withContext(Dispatchers.IO) {
            // Stays null when the file text is null or empty, which callers see as no cache.
            var section: Section? = null
            val cacheFile = getCacheFile(item.key)
            val text = TextFiles.readFile(cacheFile.path)
            if (!text.isNullOrEmpty()) {
                // The anonymous TypeToken subclass keeps the List<NewsCard> element type at
                // runtime, so the JSON is parsed into cards rather than untyped maps.
                val type = object : TypeToken<List<NewsCard>>() {}.type
                val list = JsonUtils.fromJson<List<NewsCard>>(text, type)
                val cached = Section(decryptBase64(byteArrayOf(), 208))
                // Storing the page as params lets writeCacheFile later recover the key that names
                // the file.
                cached.params = item
                cached.items = list
                section = cached
            }
            section
        }
    }

    override suspend fun saveCache(section: Section): Boolean {
        return writeCacheFile(section)
    }

    /**
     * Returns false unless items are non-empty, params is set and serialization gives non-null
     * text. Only then does the result come from writeFile.
     */
    suspend fun writeCacheFile(section: Section): Boolean {
        return withContext(Dispatchers.IO) {
            val items = section.items
            var saved = false
            if (!items.isNullOrEmpty()) {
                val param = section.params
                if (param != null) {
                    val content = JsonUtils.toJson(items)
                    if (content != null) {
                        val cacheFile = getCacheFile(param.key)
                        saved = TextFiles.writeFile(cacheFile.path, content)
                    }
                }
            }
            saved
        }
    }

    override suspend fun fetchPageDetail(pageNo: String, h: Int): Resource<Section> {
        return withContext(Dispatchers.IO) {
            // There are two gates: feedConfig must exist and must report the decoded feature as
            // enabled, each failing with its own message.
            val config = LaunchController.instance.feedConfig
                ?: return@withContext Resource.error(message = NativeStringDecoder.decodeString(byteArrayOf(), 90))
            if (!config.isEnabled(decryptBase64(byteArrayOf(), 181))) {
                return@withContext Resource.error(message = decryptBase64(byteArrayOf(), 66))
            }
            val delegate = AppRuntime.instance.pageDelegate
            val response: FeedResponse<List<FeedEntry>>? = runCatching {
                store.fetchDetail(
                    delegate.key,
                    delegate.version,
                    delegate.page,
                    delegate.channel,
                    delegate.appId
                ).await()
            }.onFailure {
                it.printStackTrace()
            }.getOrNull()
            // The section is labelled with a PageItem built from decoded constants, not from the
            // caller's arguments.
            val item = PageItem(
                NativeStringDecoder.decodeString(byteArrayOf(), 141),
                decryptBase64(byteArrayOf(), 11)
            )
            buildResult(item, response)
        }
    }

    override suspend fun refreshPage(pageNo: String, item: PageItem, count: Int): Resource<Section> {
        return withContext(Dispatchers.IO) {
            if (LaunchController.instance.feedConfig == null) {
                return@withContext Resource.error(message = decryptBase64(byteArrayOf(), 85))
            }
            val response: FeedResponse<List<FeedEntry>>? = runCatching {
                val delegate = AppRuntime.instance.pageDelegate
                // Unlike fetchDetail, this request also sends the chosen page's key. The same item
                // then labels the resulting section.
                store.fetchRefresh(
                    delegate.key,
                    delegate.version,
                    item.key,
                    delegate.page,
                    delegate.channel,
                    delegate.appId
                ).await()
            }.onFailure {
                it.printStackTrace()
            }.getOrNull()
            buildResult(item, response)
        }
    }

    // The cache file is named by the hash of the page key.
    private fun getCacheFile(key: String): File {
        // The same key always gives the same name, so a section saved for a page is found again
        // when that page is loaded.
        val hashKey = HashUtils.hexDigestV3(key)
        val appDir = FileUtils.cacheDir(AppContext.context)
        return File(appDir, hashKey)
    }

    // Keeps only the usable items, as page entries.
    private fun List<MediaItem>.toPageEntries(): List<PageItem> {
        val entries = ArrayList<PageItem>()
        for (item in this) {
            // Entries failing isOk are dropped. The kept ones keep their order and map code and
            // name into a PageItem.
            if (item.isOk) {
                entries.add(PageItem(item.code, item.name))
            }
        }
        return entries
    }

    private fun buildResult(
        delegate: PageItem,
        response: FeedResponse<List<FeedEntry>>?
    ): Resource<Section> {
        // A null response means the request failed. It gets a different message from a response
        // that arrived with no data.
        if (response == null) {
            return Resource.error(message = decryptBase64(byteArrayOf(), 80))
        }
        // A missing result and a missing data list are both treated as empty.
        val entries = response.result?.data
        if (!entries.isNullOrEmpty()) {
            val section = ItemSection(decryptBase64(byteArrayOf(), 108))
            section.loadItems(delegate, entries)
            return Resource.success(section)
        }
        return Resource.error(message = decryptBase64(byteArrayOf(), 77))
    }

    companion object {
        @JvmField
        val TAG: String = decryptBase64(byteArrayOf(), 9)

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance receive
         * one shared instance.
         */
        private val sharedInstance by lazy { CacheRepository() }

        @JvmStatic
        fun getInstance(): CacheRepository {
            return sharedInstance
        }
    }
}
