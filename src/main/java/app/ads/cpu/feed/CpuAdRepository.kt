/*
 * Supplies an ad-backed news feed to callers through the AdFeedSource contract, using the SDK's
 * NativeCPUManager. A caller gets the tab list from fetchPages, then requests a section with
 * fetchPageDetail or refreshPage, which checks the current FontSettings credentials before handing
 * off to fetchAds. fetchAds suspends until the SDK listener delivers a result. Sections can be
 * kept in an in-memory weak cache keyed by PageItem key, but only while prefetching is enabled.
 */
package app.ads.cpu.feed

import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.m.codec.NativeStringDecoder
import app.crypto.cipher.AppContext
import app.crypto.strings.decryptBase64
import app.feed.cpu.CpuAdSource
import app.feed.cpu.Section
import app.binding.feed.FontSettings
import app.log.logInfo
import app.news.card.PageItem
import app.prefs.store.SharedPrefs
import app.state.Resource
import app.crypto.builder.BuilderUtils
import app.binding.feed2.ChannelState
import app.ads.cpu.AdFeedSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CpuAdRepository : AdFeedSource {

    companion object {
        /**
         * lazy is synchronized by default, so concurrent first calls to getInstance share one
         * instance, and the init block's permission flags are set when it is built.
         */
        private val lazyInstance by lazy { CpuAdRepository() }

        @JvmStatic
        fun getInstance(): CpuAdRepository = lazyInstance
    }

    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    /**
     * Position 0 returns 11 tabs, position 2 returns 8, and any other position returns an empty
     * list that is still reported as success.
     */
    override suspend fun fetchPages(position: Int): Resource<List<PageItem>> {
        val list = ArrayList<PageItem>()
        when (position) {
            0 -> {
                list.add(PageItem(decryptBase64(byteArrayOf(), 55), decryptBase64(byteArrayOf(), 40)))
                list.add(PageItem(NativeStringDecoder.decodeString(byteArrayOf(), 193), decryptBase64(byteArrayOf(), 35)))
                list.add(PageItem(NativeStringDecoder.decodeString(byteArrayOf(), 4), decryptBase64(byteArrayOf(), 33)))
                list.add(PageItem(decryptBase64(byteArrayOf(), 38), decryptBase64(byteArrayOf(), 129)))
                list.add(PageItem(decryptBase64(byteArrayOf(), 142), NativeStringDecoder.decodeString(byteArrayOf(), 100)))
                list.add(PageItem(decryptBase64(byteArrayOf(), 60), NativeStringDecoder.decodeString(byteArrayOf(), 33)))
                list.add(PageItem(NativeStringDecoder.decodeString(byteArrayOf(), 197), decryptBase64(byteArrayOf(), 83)))
                list.add(PageItem(decryptBase64(byteArrayOf(), 175), decryptBase64(byteArrayOf(), 62)))
                list.add(PageItem(NativeStringDecoder.decodeString(byteArrayOf(), 43), NativeStringDecoder.decodeString(byteArrayOf(), 207)))
                list.add(PageItem(NativeStringDecoder.decodeString(byteArrayOf(), 250), NativeStringDecoder.decodeString(byteArrayOf(), 3)))
                list.add(PageItem(NativeStringDecoder.decodeString(byteArrayOf(), 18), NativeStringDecoder.decodeString(byteArrayOf(), 36)))
            }
            2 -> {
                list.add(PageItem(decryptBase64(byteArrayOf(), 24), decryptBase64(byteArrayOf(), 75)))
                list.add(PageItem(NativeStringDecoder.decodeString(byteArrayOf(), 169), decryptBase64(byteArrayOf(), 147)))
                list.add(PageItem(decryptBase64(byteArrayOf(), 21), NativeStringDecoder.decodeString(byteArrayOf(), 30)))
                list.add(PageItem(NativeStringDecoder.decodeString(byteArrayOf(), 131), decryptBase64(byteArrayOf(), 149)))
                list.add(PageItem(NativeStringDecoder.decodeString(byteArrayOf(), 0), NativeStringDecoder.decodeString(byteArrayOf(), 239)))
                list.add(PageItem(decryptBase64(byteArrayOf(), 210), decryptBase64(byteArrayOf(), 85)))
                list.add(PageItem(decryptBase64(byteArrayOf(), 247), decryptBase64(byteArrayOf(), 234)))
                list.add(PageItem(NativeStringDecoder.decodeString(byteArrayOf(), 237), NativeStringDecoder.decodeString(byteArrayOf(), 52)))
            }
        }
        return Resource.success(list)
    }

    /**
     * Used as the PageItem when a caller asks for a detail page without supplying its own item.
     */
    private val defaultPage = PageItem(decryptBase64(byteArrayOf(), 166), decryptBase64(byteArrayOf(), 52))

    override suspend fun fetchPageDetail(pageKey: String, position: Int): Resource<Section> {
        return refreshPage(pageKey, defaultPage, position)
    }

    /**
     * Runs on the IO dispatcher and fails early at each missing step: no current login config,
     * then no auth info, then a null or empty appId. Each failure returns its own error resource
     * before any ad request is built.
     */
    override suspend fun refreshPage(pageKey: String, pageItem: PageItem, position: Int): Resource<Section> = withContext(Dispatchers.IO) {
        val loginConfig = FontSettings.instance.currentValue
                ?: return@withContext Resource.error(decryptBase64(byteArrayOf(), 184))
        val authInfo = loginConfig.authInfo ?: return@withContext Resource.error(decryptBase64(byteArrayOf(), 122))
        val appId = authInfo.appId
        val result = if (appId.isNullOrEmpty()) {
            Resource.error(NativeStringDecoder.decodeString(byteArrayOf(), 40))
        } else {
            fetchAds(pageKey, position, appId, authInfo.subChannel, pageItem)
        }
        // fetchAds returns a nullable result, so a null delivered by the SDK listener becomes an
        // error here rather than a null section.
        result ?: Resource.error(decryptBase64(byteArrayOf(), 128))
    }

    /**
     * The coroutine stays suspended until the listener calls cont.resume. Resuming the same
     * continuation a second time throws IllegalStateException, so the listener must deliver
     * exactly one result per request.
     */
    suspend fun fetchAds(pageKey: String, position: Int, appId: String, channel: String?, pageItem: PageItem): Resource<Section>? = suspendCoroutine { cont ->
        val source = CpuAdSource(decryptBase64(byteArrayOf(), 129))
        // The requesting PageItem is attached to the source so the result can carry it back.
        source.params = pageItem
        val listener = source.CpuAdListener { res -> cont.resume(res) }
        val cpuManager = NativeCPUManager(AppContext.instance.context, appId, listener)
        val builder = CPUAdRequest.Builder()
        builder.setDownloadAppConfirmPolicy(1)
        // Generate and persist a 16-character user id on first use
        var customUserId = SharedPrefs.load(NativeStringDecoder.decodeString(byteArrayOf(), 33), "")
        if (customUserId.isEmpty()) {
            customUserId = UUID.randomUUID().toString().replace(NativeStringDecoder.decodeString(byteArrayOf(), 118), "").substring(0, 16)
            SharedPrefs.save(NativeStringDecoder.decodeString(byteArrayOf(), 33), customUserId)
        }
        builder.setCustomUserId(customUserId)
        val fontLevel = FontSettings.instance.fontLevel
        // Maps the user's font level onto the landing-page font size, and any unexpected level
        // falls back to REGULAR. For example, level 2 gives EXTRA_LARGE, while 3 or -1 give
        // REGULAR.
        val lpSize = when {
            fontLevel == 0 -> CpuLpFontSize.REGULAR
            fontLevel == 1 -> CpuLpFontSize.LARGE
            fontLevel == 2 -> CpuLpFontSize.EXTRA_LARGE
            else -> CpuLpFontSize.REGULAR
        }

        builder.setLpFontSize(lpSize)
        val logger = ChannelState.instance
        val logTag = decryptBase64(byteArrayOf(), 165)
        val logBuilder = StringBuilder()
        // The appId and then the channel are appended to one shared builder, so the logged message
        // carries both values in that order.
        BuilderUtils.appendDecoded(byteArrayOf(), 96, logBuilder, appId)
        logger.logInfo(logTag, BuilderUtils.appendDecodedAndBuild(byteArrayOf(), 224, logBuilder, channel))
        // A null channel is passed straight through to the request builder.
        builder.setSubChannelId(channel)
        cpuManager.setRequestParameter(builder.build())
        // Caps the SDK request at 10 000 ms, which is 10 seconds.
        cpuManager.setRequestTimeoutMillis(10_000)
        // The page key is used as the channel id, 1022 when it is not numeric
        cpuManager.loadAd(position, pageItem.key.toIntOrNull() ?: 1022, true)
    }

    /**
     * Holds only weak references, so entries can vanish after garbage collection and get() then
     * returns null. Keys are never removed.
     */
    private val cache = HashMap<String, WeakReference<Section>>()

    override suspend fun loadCache(pageItem: PageItem): Section? {
        return if (FontSettings.instance.prefetchEnabled) {
            // A miss and a collected entry both return null, which tells the caller to fetch
            // again.
            cache[pageItem.key]?.get()
        } else {
            null
        }
    }

    override suspend fun saveCache(section: Section): Boolean {
        // The section's params key must match the PageItem key that loadCache looks up. A section
        // without params is never cached and returns false.
        return if (FontSettings.instance.prefetchEnabled && section.params != null) {
            cache[section.params!!.key] = WeakReference(section)
            true
        } else {
            false
        }
    }
}
