/*
 * Loads one page of Baidu CPU feed content and returns it as a Resource of Section. The two
 * loaders run on Dispatchers.IO and read the current FontSettings value and its appCode. If the
 * settings, the appCode or its appId is missing, they return an error with code 0. Otherwise they
 * hand requestAds different page items, list scenes and keywords. requestAds suspends the caller
 * until the CpuAdListener callback delivers its result.
 */
package app.ads.cpu.feed

import app.crypto.cipher.AppContext
import app.crypto.strings.decryptBase64
import app.feed.cpu.CpuAdSource
import app.feed.cpu.Section
import app.binding.feed.FontSettings
import app.news.card.PageItem
import app.prefs.store.SharedPrefs
import app.state.Resource
import app.state.ResultCallback
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.m.codec.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CpuAdRepository2 {
    companion object {
        @JvmField
        val sceneTag = decryptBase64(byteArrayOf(), 133)

        /**
         * loadFirstItem uses primaryKeys and loadPage uses fallbackKeys; requestAds attaches the
         * chosen one to the source and takes its channelId.
         */
        private val primaryKeys = PageItem(decryptBase64(byteArrayOf(), 239), NativeStringDecoder.decode(byteArrayOf(), 55))
        private val fallbackKeys = PageItem(decryptBase64(byteArrayOf(), 235), decryptBase64(byteArrayOf(), 23))
    }

    /**
     * Always asks for page 1 with list scene 19 and no keyword.
     */
    suspend fun loadFirstItem(): Resource<Section> = withContext(Dispatchers.IO) {
        // 增加空指针防御
        val config = FontSettings.instance.currentValue ?: return@withContext Resource.error(0, NativeStringDecoder.decode(byteArrayOf(), 132))
        val appCode = config.appCode ?: return@withContext Resource.error(0, NativeStringDecoder.decode(byteArrayOf(), 181))
        val appId = appCode.appId

        if (appId.isNullOrEmpty()) {
            return@withContext Resource.error(0, NativeStringDecoder.decode(byteArrayOf(), 231))
        }

        return@withContext requestAds(1, appCode.placementId, appId, primaryKeys, 19, null)
    }

    /**
     * The placement argument is passed on as the keyword, while the sub-channel still comes from
     * appCode.placementId.
     */
    suspend fun loadPage(placement: String, page: Int): Resource<Section> = withContext(Dispatchers.IO) {
        // 增加空指针防御
        val config = FontSettings.instance.currentValue ?: return@withContext Resource.error(0, decryptBase64(byteArrayOf(), 65))
        val appCode = config.appCode ?: return@withContext Resource.error(0, decryptBase64(byteArrayOf(), 52))
        val appId = appCode.appId

        if (appId.isNullOrEmpty()) {
            return@withContext Resource.error(0, decryptBase64(byteArrayOf(), 152))
        }

        return@withContext requestAds(page, appCode.placementId, appId, fallbackKeys, 15, placement)
    }

    /**
     * The coroutine resumes only from the listener's accept call, so the caller waits until the
     * SDK reports a result.
     */
    suspend fun requestAds(page: Int, placement: String, appId: String, pageItem: PageItem, listScene: Int, keyWord: String?): Resource<Section> =
        suspendCoroutine { continuation ->
            val baiduAdSource = CpuAdSource(decryptBase64(byteArrayOf(), 69))
            // The source's params are set before its listener is created and passed to the
            // manager.
            baiduAdSource.params = pageItem

            val cpuAdManager = NativeCPUManager(
                AppContext.instance.getContext(), appId,
                baiduAdSource.CpuAdListener(object : ResultCallback<Resource<Section>> {
                    override fun accept(result: Resource<Section>) {
                        continuation.resume(result)
                    }
                })
            )

            // 构造广告请求
            val cpuAdRequestBuilder = CPUAdRequest.Builder()
            cpuAdRequestBuilder.setDownloadAppConfirmPolicy(1)
            // 读取已保存的用户ID，没有则生成一个并保存
            var customizedUserId = SharedPrefs.load(NativeStringDecoder.decode(byteArrayOf(), 181), "")
            // An empty stored value counts as no id, so a new one is created and saved; later
            // requests then reuse the same id.
            if (customizedUserId.isEmpty()) {
                customizedUserId = UUID.randomUUID().toString().replace(decryptBase64(byteArrayOf(), 63), "").substring(0, 16)
                SharedPrefs.save(NativeStringDecoder.decode(byteArrayOf(), 181), customizedUserId)
            }
            cpuAdRequestBuilder.setCustomUserId(customizedUserId)

            // 设置频道页场景
            cpuAdRequestBuilder.setListScene(listScene)
            // A null or empty keyword leaves keywords unset.
            if (keyWord?.isNotEmpty() == true) {
                cpuAdRequestBuilder.setKeyWords(keyWord)
            }
            // 设置本地公共参数extra
            cpuAdRequestBuilder.addExtra(NativeStringDecoder.decode(byteArrayOf(), 138), decryptBase64(byteArrayOf(), 236))

            // 按字体等级设置落地页字体大小
            val fontSize = when (FontSettings.instance.fontLevel) {
                1 -> CpuLpFontSize.LARGE
                2 -> CpuLpFontSize.EXTRA_LARGE
                else -> CpuLpFontSize.REGULAR
            }
            cpuAdRequestBuilder.setLpFontSize(fontSize)
            cpuAdRequestBuilder.setSubChannelId(placement)

            // The builder is built once, after all its settings, and must be applied before
            // loadAd.
            cpuAdManager.setRequestParameter(cpuAdRequestBuilder.build())

            // Sets a request timeout of 10 seconds.
            cpuAdManager.setRequestTimeoutMillis(10000)

            // A missing or non-numeric channelId, such as "abc", gives null, so the load falls
            // back to 1022.
            val channelId = pageItem.channelId?.toIntOrNull()
            cpuAdManager.loadAd(page, channelId ?: 1022, true)
        }

}
