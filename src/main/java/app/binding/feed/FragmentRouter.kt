/*
 * Implements FeedNavigator without loading data or building fragments. Every override first passes
 * two decoded texts to ChannelState.instance.logError, then gives a negative answer. Boolean
 * queries return false. Load methods hand Resource.error to the callback synchronously, before
 * returning. The permission check passes false, and both fragment factories return null. No state
 * is kept between calls, so they may come in any order.
 */
package app.binding.feed

import androidx.fragment.app.Fragment
import app.news.card.NewsCard
import app.news.card.PageItem
import app.binding.feed2.ChannelState
import app.binding.log.logError
import app.crypto.strings.decryptBase64
import app.state.Resource
import app.state.ResultCallback
import com.m.codec.NativeStringDecoder

/**
 * Placeholder navigator: every call is logged, loads report an error and no fragment is created.
 */
class FragmentRouter : FeedNavigator {

    companion object {
        @JvmField
        val logTag = NativeStringDecoder.decodeString(byteArrayOf(),85)
    }

    override fun isReady(): Boolean {
        ChannelState.instance.logError(
            NativeStringDecoder.decodeString(byteArrayOf(),93),
            decryptBase64(byteArrayOf(),137),
        )
        return false
    }

    override fun loadCategory(listId: Int, callback: ResultCallback<Resource<List<NewsCard>>>) {
        ChannelState.instance.logError(
            NativeStringDecoder.decodeString(byteArrayOf(),89),
            NativeStringDecoder.decodeString(byteArrayOf(),102),
        )
        // The callback fires on the calling thread before loadCategory returns. It gets an error
        // Resource with a decoded message, and listId is not consulted.
        callback.accept(Resource.error(message = decryptBase64(byteArrayOf(),143)))
    }

    override fun loadFeed(feedId: Int, callback: ResultCallback<Resource<List<PageItem>>>) {
        ChannelState.instance.logError(
            NativeStringDecoder.decodeString(byteArrayOf(),33),
            decryptBase64(byteArrayOf(),209),
        )
        // feedId is ignored, so every feed id gets the same error.
        callback.accept(Resource.error(message = decryptBase64(byteArrayOf(),11)))
    }

    override fun loadChannels(callback: ResultCallback<Resource<List<NewsCard>>>) {
        ChannelState.instance.logError(
            NativeStringDecoder.decodeString(byteArrayOf(),41),
            decryptBase64(byteArrayOf(),82),
        )
        callback.accept(Resource.error(message = decryptBase64(byteArrayOf(),76)))
    }

    override fun loadItemsFor(
        pageItem: PageItem,
        limit: Int,
        callback: ResultCallback<Resource<List<NewsCard>>>,
    ) {
        ChannelState.instance.logError(
            decryptBase64(byteArrayOf(),129),
            decryptBase64(byteArrayOf(),135),
        )
        // pageItem and limit are not read, so no size bound applies to the empty result.
        callback.accept(Resource.error(message = decryptBase64(byteArrayOf(),53)))
    }

    override fun checkPermission(callback: ResultCallback<Boolean>) {
        ChannelState.instance.logError(
            NativeStringDecoder.decodeString(byteArrayOf(),64),
            decryptBase64(byteArrayOf(),1),
        )
        // The Boolean callback cannot carry an error Resource, so the refusal is expressed as
        // false.
        callback.accept(false)
    }

    override fun isAppWidgetEnabled(): Boolean {
        ChannelState.instance.logError(
            NativeStringDecoder.decodeString(byteArrayOf(),217),
            NativeStringDecoder.decodeString(byteArrayOf(),163),
        )
        // Both widget queries answer false regardless of the actual widget state.
        return false
    }

    override fun hasAppWidget(): Boolean {
        ChannelState.instance.logError(
            decryptBase64(byteArrayOf(),95),
            decryptBase64(byteArrayOf(),182),
        )
        return false
    }

    override fun newFragment(feedId: Int, channelId: String): Fragment? {
        ChannelState.instance.logError(
            NativeStringDecoder.decodeString(byteArrayOf(),116),
            decryptBase64(byteArrayOf(),28),
        )
        // The nullable return type lets callers receive no fragment, and they must handle null for
        // any feedId and channelId.
        return null
    }

    override fun createFragment(channelName: String, origin: String): Fragment? {
        ChannelState.instance.logError(
            NativeStringDecoder.decodeString(byteArrayOf(),88),
            NativeStringDecoder.decodeString(byteArrayOf(),44),
        )
        // Like newFragment, this returns null for every channelName and origin.
        return null
    }
}
