/*
 * Creates news feed fragments through the DPSdk widget factory and loads a URL keyed by a
 * configured nonce. Every widget it builds shares one listener, which keeps the SDK's default
 * handling and logs each detail, click, refresh and video event. loadCachedUrl returns early once
 * UrlEncoder reports the URL as loaded. Otherwise it reads the nonce from ConfigHolder and asks
 * the lazily created FeedLoader for the value. It then stores the result in cachedUrl and hands it
 * to UrlEncoder.
 */
package app.news.tab.fragment

import androidx.fragment.app.Fragment
import app.common.text.codec.impl.TextDecoder
import app.feed.ads.UrlEncoder
import app.feed.loader.FeedLoader
import app.log.android.Logger
import app.store.auth.ConfigHolder
import app.ui.base.BaseViewModel
import app.ui.list.LogChannel
import app.ui.theme.AppContext
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener
import com.oh.xbt.StringDecoder

class NewsFragment : BaseViewModel() {

    private val repository by lazy { FeedLoader() }

    /**
     * Each callback calls super first so the SDK's default handling still runs, then writes an
     * entry on the news log channel.
     */
    private val newsListener: IDPNewsListener = object : IDPNewsListener() {
        override fun onDPNewsDetailEnter(map: Map<String, Any>?) {
            super.onDPNewsDetailEnter(map)
            Logger.log(tag = LogChannel.NEWS, id = TextDecoder.decode(byteArrayOf(), 189), content = TextDecoder.decode(byteArrayOf(), 124))
        }

        override fun onDPNewsDetailExit(map: Map<String, Any>?) {
            super.onDPNewsDetailExit(map)
            Logger.log(tag = LogChannel.NEWS, id = TextDecoder.decode(byteArrayOf(), 116), content = TextDecoder.decode(byteArrayOf(), 4))
        }

        override fun onDPNewsItemClick(map: Map<String, Any>?) {
            super.onDPNewsItemClick(map)
            Logger.log(tag = LogChannel.NEWS, id = TextDecoder.decode(byteArrayOf(), 185), content = StringDecoder.decode(byteArrayOf(), 232))
        }

        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            Logger.log(tag = LogChannel.NEWS, id = TextDecoder.decode(byteArrayOf(), 53), content = StringDecoder.decode(byteArrayOf(), 17))
        }

        override fun onDPVideoPlay(map: Map<String, Any>?) {
            super.onDPVideoPlay(map)
            Logger.log(tag = LogChannel.NEWS, id = StringDecoder.decode(byteArrayOf(), 138), content = TextDecoder.decode(byteArrayOf(), 63))
        }
    }

    var cachedUrl: String? = null
        private set

    /**
     * A new params object is obtained on each call, so every widget gets its own configuration
     * while all of them share newsListener.
     */
    private fun createParams(): DPWidgetNewsParams {
        return DPWidgetNewsParams.obtain().apply {
            allowDetailShowLock(true)
            listener(newsListener)
        }
    }

    fun createFragment(position: Int): Fragment {
        // Position 1 gets the single-tab widget; every other value, including 0 and negative
        // positions, gets the multi-tab widget.
        val newsWidget = when (position) {
            1 -> {
                DPSdk.factory().createNewsOneTab(createParams())
            }

            else -> {
                DPSdk.factory().createNewsTabs(createParams())
            }
        }
        return newsWidget.fragment
    }

    fun loadCachedUrl() {
        // A null flag counts as not loaded, so loading proceeds until the flag is explicitly true.
        if (UrlEncoder.isLoaded.value ?: false) return
        launch {
            // Stays null when no nonce is configured, and updateUrl is still called with that
            // null.
            var url: String? = null
            val nonce = ConfigHolder.getInstance().getConfig()?.nonce
            if (nonce.isNullOrEmpty()) {
                Logger.log(tag = LogChannel.NEWS, id = StringDecoder.decode(byteArrayOf(), 145), content = TextDecoder.decode(byteArrayOf(), 51))
            } else {
                url = repository.loadValue(nonce)
                // cachedUrl changes only on this path; when the nonce is missing, the previous
                // value is kept.
                cachedUrl = url
            }
            UrlEncoder.updateUrl(AppContext.context, url)
        }
    }

    companion object {
        @JvmField
        val NEWS_TAG: String = StringDecoder.decode(byteArrayOf(), 204)
    }
}
