/*
 * Turns content items from the Baidu mobads NativeCPUManager into NewsCard entries for one feed
 * section and reports the load outcome. The SDK calls CpuAdListener, which reports only the first
 * load outcome. On success it builds cards with buildItems, stores them in the section's items,
 * and hands the section itself to the result consumer. Each card except type 5 carries a cache
 * callback that registers its views with the SDK. Those views then report through a
 * CpuStatusCallback, which forwards selected performance events to EventDispatcher under adSlot
 * and logs the rest through ChannelState.
 */
package app.feed.cpu

import app.lifecycle.dispatch.EventDispatcher
import app.crypto.cipher.AppContext
import app.binding.feed.FontSettings
import app.news.card.NewsCard
import app.binding.feed2.ChannelState
import app.log.logInfo
import app.records.filter.ScreenRequest
import app.state.Resource
import app.state.ResultCallback
import app.util.message.builder.impl.appendName
import app.util.message.builder.impl.appendNumber
import app.util.message.builder.impl.appendText
import app.util.message.builder.impl.finishWithCode
import app.util.message.builder.impl.finishWithNumber
import app.util.message.builder.impl.finishWithText
import app.util.text.codec.impl.decryptString
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.m.codec.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class CpuAdSource(private val sourceName: String) : CardSection(sourceName) {

    /**
     * The key is the constructor name, so sources built with the same name report the same key.
     */
    override val key: String get() = sourceName

    /**
     * Returns an empty list for null or empty input; otherwise one card per SDK item, minus
     * skipped items, in SDK order.
     */
    private fun buildItems(list: List<IBasicCPUData>?): List<NewsCard> {
        val cards = mutableListOf<NewsCard>()
        if (list.isNullOrEmpty()) {
            return cards
        }
        
        for (data in list) {
            ChannelState.instance.logInfo(
                decryptString(byteArrayOf(), 130),
                decryptString(byteArrayOf(), 123) + data.title + NativeStringDecoder.decode(byteArrayOf(), 167) + data.type
            )

            // Items of this type are dropped before any card is built while
            // FontSettings.instance.enabled is false, so the result can be shorter than the input.
            if (data.type == decryptString(byteArrayOf(), 206) && !FontSettings.instance.enabled) {
                continue
            }

            val card = NewsCard()
            card.title = data.title
            card.desc = data.desc
            card.author = data.author
            card.updateTime = data.updateTime
            card.jumpUrl = data.contentClickUrl
            card.sdkType = NativeStringDecoder.decode(byteArrayOf(), 143)
            card.needDownload = data.isNeedDownloadApp
            card.logoUrl = data.baiduLogoUrl
            card.brandName = data.brandName
            card.hotId = data.hotId
            card.hotWord = data.hotWord
            // hotImage stays unset when the item has no image; otherwise it is the image value
            // behind a fixed prefix.
            data.image?.let { card.hotImage = NativeStringDecoder.decode(byteArrayOf(), 206) + it }
            card.hotScore = data.score
            card.newsTab = params

            // Sets card.type from the SDK type: the first match gives 4 with a list of images, the
            // second gives 3 with the single thumbUrl, and the third gives 5 with no images. Any
            // other type gives 1 or 0 depending on whether images exist.
            when (data.type) {
                NativeStringDecoder.decode(byteArrayOf(), 178) -> {
                    // imageUrls wins when it has entries; otherwise smallImageUrls is used as is,
                    // even if it is null or empty.
                    val images = if (data.imageUrls.isNullOrEmpty()) data.smallImageUrls else data.imageUrls
                    card.imgList = images
                    card.type = 4
                }
                NativeStringDecoder.decode(byteArrayOf(), 86) -> {
                    card.type = 3
                    card.imgList = arrayListOf(data.thumbUrl)
                }
                NativeStringDecoder.decode(byteArrayOf(), 98) -> {
                    card.type = 5
                }
                else -> {
                    val images = if (data.imageUrls.isNullOrEmpty()) data.smallImageUrls else data.imageUrls
                    // Example: imageUrls empty and two smallImageUrls gives size 2 and type 1;
                    // both null gives size 0 and type 0.
                    val size = images?.size ?: 0
                    card.imgList = images
                    card.type = if (size > 0) 1 else 0
                }
            }

            // Type 5 cards get no cache callback, so they are never registered for interaction.
            // Every other card registers the bundle's view, views and extras with its own status
            // callback.
            if (card.type != 5) {
                card.cache = ResultCallback { bundle ->
                    data.registerViewForInteraction(bundle.view, bundle.views, bundle.extras, CpuStatusCallback(card))
                }
            }
            cards.add(card)
        }
        return cards
    }

    /**
     * Receives SDK status events for the single card it was created with; its type decides which
     * dispatch happens.
     */
    inner class CpuStatusCallback(private val item: NewsCard) : IBasicCPUData.CpuNativeStatusCB {
        override fun onAdDownloadWindowShow() {
            ChannelState.instance.logInfo(decryptString(byteArrayOf(), 239), NativeStringDecoder.decode(byteArrayOf(), 56))
        }

        override fun onAdStatusChanged(methodName: String?, type: Int) {
            val logger = ChannelState.instance
            val tag = decryptString(byteArrayOf(), 47)
            val builder = StringBuilder()
            appendName(byteArrayOf(), 9, builder, methodName)
            logger.logInfo(tag, finishWithNumber(byteArrayOf(), 19, builder, type))
        }

        /**
         * For the first method name, type 4 cards dispatch a save with a ScreenRequest and all
         * other cards dispatch a start with the card itself. For the second name, only type 4
         * cards dispatch an attach. Every call is logged afterwards, matched or not.
         */
        override fun onNotifyPerformance(methodName: String?) {
            if (methodName == decryptString(byteArrayOf(), 13)) {
                if (item.type == 4) {
                    EventDispatcher.instance.dispatchSave(adSlot, AppContext.instance.context, ScreenRequest(NativeStringDecoder.decode(byteArrayOf(), 89)))
                } else {
                    EventDispatcher.instance.dispatchStart(adSlot, AppContext.instance.context, item)
                }
            } else if (methodName == NativeStringDecoder.decode(byteArrayOf(), 25)) {
                if (item.type == 4) {
                    EventDispatcher.instance.dispatchAttach(adSlot, AppContext.instance.context, ScreenRequest(decryptString(byteArrayOf(), 208)))
                }
            }
            val logger = ChannelState.instance
            val tag = NativeStringDecoder.decode(byteArrayOf(), 114)
            val builder = StringBuilder()
            logger.logInfo(tag, finishWithText(byteArrayOf(), 11, builder, methodName))
        }

        override fun onPermissionClose() {
            ChannelState.instance.logInfo(NativeStringDecoder.decode(byteArrayOf(), 172), decryptString(byteArrayOf(), 236))
        }

        override fun onPermissionShow() {
            ChannelState.instance.logInfo(NativeStringDecoder.decode(byteArrayOf(), 21), NativeStringDecoder.decode(byteArrayOf(), 115))
        }

        override fun onPrivacyClick() {
            ChannelState.instance.logInfo(decryptString(byteArrayOf(), 204), NativeStringDecoder.decode(byteArrayOf(), 66))
        }

        override fun onPrivacyLpClose() {
            ChannelState.instance.logInfo(NativeStringDecoder.decode(byteArrayOf(), 213), NativeStringDecoder.decode(byteArrayOf(), 255))
        }
    }

    /**
     * Bridges NativeCPUManager load results to resultConsumer, which receives at most one Resource
     * per listener instance.
     */
    inner class CpuAdListener(private val resultConsumer: ResultCallback<Resource<Section>>) : NativeCPUManager.CPUAdListener {
        /**
         * Flipped by whichever of onAdError or onAdLoaded runs first. Later outcomes, including
         * repeats or an error after a load, no longer reach the consumer.
         */
        private val completed = AtomicBoolean(false)

        /**
         * The error is logged on every call, but forwarded only if nothing was reported yet. A
         * null message falls back to fixed text.
         */
        override fun onAdError(message: String?, code: Int) {
            val logger = ChannelState.instance
            val tag = decryptString(byteArrayOf(), 170)
            val builder = StringBuilder()
            appendText(byteArrayOf(), 174, builder, message)
            logger.logInfo(tag, finishWithCode(byteArrayOf(), 226, builder, code))
            if (completed.compareAndSet(false, true)) {
                resultConsumer.accept(Resource.error(code, message ?: NativeStringDecoder.decode(byteArrayOf(), 11)))
            }
        }

        /**
         * A null or empty list still consumes the one-time report, as an error carrying only a
         * message. A non-empty list whose items are all filtered out still reports success with
         * zero cards.
         */
        override fun onAdLoaded(list: List<IBasicCPUData>?) {
            if (completed.compareAndSet(false, true)) {
                if (list.isNullOrEmpty()) {
                    resultConsumer.accept(Resource.error(message = NativeStringDecoder.decode(byteArrayOf(), 202)))
                    return
                }
                
                val items = buildItems(list)
                // Items are stored before success is reported, so the consumer receives a section
                // already filled.
                this@CpuAdSource.items = items
                ChannelState.instance.logInfo(NativeStringDecoder.decode(byteArrayOf(), 95), NativeStringDecoder.decode(byteArrayOf(), 48) + items.size)
                
                resultConsumer.accept(Resource.success(this@CpuAdSource))
            }
        }

        override fun onDisLikeAdClick(position: Int, text: String?) {
            val logger = ChannelState.instance
            val tag = decryptString(byteArrayOf(), 206)
            val builder = StringBuilder()
            appendNumber(byteArrayOf(), 208, builder, position)
            logger.logInfo(tag, finishWithText(byteArrayOf(), 105, builder, text))
        }

        /**
         * The stop event carries a new empty NewsCard rather than one of the loaded cards.
         */
        override fun onExitLp() {
            ChannelState.instance.logInfo(decryptString(byteArrayOf(), 208), decryptString(byteArrayOf(), 222))
            EventDispatcher.instance.dispatchStop(adSlot, AppContext.instance.context, NewsCard())
        }

        override fun onLpCustomEventCallBack(paramMap: HashMap<String, Any>?, listener: NativeCPUManager.DataPostBackListener) {
            // A save is dispatched only when both map entries equal their expected values; a null
            // map or any mismatch does nothing.
            if (paramMap?.get(decryptString(byteArrayOf(), 117)) == decryptString(byteArrayOf(), 135)) {
                if (paramMap[decryptString(byteArrayOf(), 80)] == decryptString(byteArrayOf(), 1)) {
                    EventDispatcher.instance.dispatchSave(adSlot, AppContext.instance.context, ScreenRequest(decryptString(byteArrayOf(), 17)))
                }
            }
        }

        override fun onVideoDownloadFailed() {
            ChannelState.instance.logInfo(NativeStringDecoder.decode(byteArrayOf(), 239), NativeStringDecoder.decode(byteArrayOf(), 78))
        }

        override fun onVideoDownloadSuccess() {
            ChannelState.instance.logInfo(NativeStringDecoder.decode(byteArrayOf(), 220), NativeStringDecoder.decode(byteArrayOf(), 18))
        }
    }

    companion object {
        @JvmField
        val logTag = decryptString(byteArrayOf(), 108)
    }
}
