/*
 * Shared FeedNavigator that forwards each navigation call unchanged to the object returned by
 * navigator(), inherited from LazyDelegateHolder. loadChannels and createFragment first write an
 * info log entry through Logger2 with ChannelState.instance, then forward. The private constructor
 * means the only instance is the lazy one reached through getInstance.
 */
package app.binding.feed

import androidx.fragment.app.Fragment
import app.news.card.NewsCard
import app.news.card.PageItem
import app.core.common.infra.log.Logger2
import app.adapt.base.LazyDelegateHolder
import app.binding.feed2.ChannelState
import app.state.Resource
import app.state.ResultCallback
import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder

class FragmentNavigator private constructor() : LazyDelegateHolder<FeedNavigator>(), FeedNavigator {
    companion object {
        @get:JvmName("sharedInstance")
        private val instance by lazy { FragmentNavigator() }

        @JvmStatic
        fun getInstance(): FragmentNavigator = instance

        @JvmField
        val key: String = decryptBase64(byteArrayOf(), 165)
    }

    override fun isReady(): Boolean = navigator().isReady()

    override fun isAppWidgetEnabled(): Boolean = navigator().isAppWidgetEnabled()

    override fun hasAppWidget(): Boolean = navigator().hasAppWidget()

    override fun checkPermission(callback: ResultCallback<Boolean>) =
        navigator().checkPermission(callback)

    /**
     * The page number is passed through without checks, and the callback receives whatever the
     * delegate reports.
     */
    override fun loadFeed(page: Int, callback: ResultCallback<Resource<List<PageItem>>>) =
        navigator().loadFeed(page, callback)

    override fun loadCategory(categoryId: Int, callback: ResultCallback<Resource<List<NewsCard>>>) =
        navigator().loadCategory(categoryId, callback)

    override fun loadItemsFor(item: PageItem, position: Int, callback: ResultCallback<Resource<List<NewsCard>>>) =
        navigator().loadItemsFor(item, position, callback)

    /**
     * The log entry is written before delegating, so it appears even if the delegate then fails.
     */
    override fun loadChannels(callback: ResultCallback<Resource<List<NewsCard>>>) {
        Logger2.logInfo(
            ChannelState.instance,
            NativeStringDecoder.decode(byteArrayOf(), 37),
            NativeStringDecoder.decode(byteArrayOf(), 217)
        )
        navigator().loadChannels(callback)
    }

    /**
     * The log entry comes first here too; the Fragment returned is whatever the delegate builds
     * for className and tag.
     */
    override fun createFragment(className: String, tag: String): Fragment {
        Logger2.logInfo(
            ChannelState.instance,
            NativeStringDecoder.decode(byteArrayOf(), 35),
            decryptBase64(byteArrayOf(), 118)
        )
        return navigator().createFragment(className, tag)
    }

    /**
     * Unlike createFragment, this writes no log entry and may return null.
     */
    override fun newFragment(type: Int, name: String): Fragment? =
        navigator().newFragment(type, name)

    /**
     * Returns a new ContentNavigator on each call; how often it is called is decided by
     * LazyDelegateHolder.
     */
    override fun createDelegate(): FeedNavigator = app.ui.content.ContentNavigator()
}
