/*
 * Loads pages of list results on a background scope and publishes them to LiveData: refresh
 * results go to listData and later pages to loadMoreData. A failed refresh falls back to a
 * snapshot from fetchAd. Separately, insertAds splices ad items into each page at configured gaps.
 * It keeps firstLoad and adOffset between calls, so pages must be passed in order, with isRefresh
 * set on the first page to reset the spacing.
 */
package app.ad.feed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.main.core.ads.config.ListSettings
import app.store.auth.ConfigEntry
import app.preload.PreloadManager
import app.common.callback.Resource
import app.main.core.network.NetworkClient
import app.feed.loader.ItemRepository
import app.feed.ads.AdRegistrar
import app.widget.state.ConfigSnapshot
import app.widget.state.SearchItem
import app.crypto.strings.codec.impl.StringCipher
import com.oh.xbt.StringDecoder
import java.util.concurrent.atomic.AtomicInteger

class FeedViewModel(private val repository: ItemRepository) {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 225)
        private val KEY = StringCipher.decode(byteArrayOf(), 44)
        const val ENABLED = true
    }

    /**
     * Holds the last page that loaded successfully; a load-more request asks for the page after
     * it.
     */
    private var requestCount = AtomicInteger(0)
    private var firstLoad = true
    val listData = MutableLiveData<Resource<ConfigSnapshot>>()
    val loadMoreData = MutableLiveData<Resource<ConfigSnapshot>>()

    /**
     * The first gap uses firstAdIndex; once an ad has been placed, every later gap uses adSpacing.
     */
    private val adInterval: Int
        get() = if (firstLoad) ListSettings.ConfigHolder.config.firstAdIndex else ListSettings.ConfigHolder.config.adSpacing

    fun loadAds(placementId: String, isRefresh: Boolean, config: ConfigEntry) {
        NetworkClient.scope.launch {
            if (!ListSettings.ConfigHolder.config.isAdFree) {
                if (PreloadManager.preloader.countOf(StringCipher.decode(byteArrayOf(), 232)) < 2) {
                    PreloadManager.preloader.isActive(StringDecoder.decode(byteArrayOf(), 208))
                }
            }

            val pageNo = if (isRefresh) 1 else requestCount.get() + 1
            val result = repository.fetchAds(placementId, config, pageNo)

            // A failed load-more leaves requestCount unchanged, so the next call asks for the same
            // page again.
            if (result.isSuccess) requestCount.set(pageNo)
            if (isRefresh) {
                listData.value = result
                // If the refresh failed, a non-null snapshot from fetchAd replaces the failure in
                // listData.
                if (!result.isSuccess) fetchAd(config)
            } else {
                loadMoreData.value = result
            }

            if (!ListSettings.ConfigHolder.config.isAdFree) {
                if (PreloadManager.preloader.countOf(StringCipher.decode(byteArrayOf(), 172)) < 4) {
                    PreloadManager.preloader.isActive(StringCipher.decode(byteArrayOf(), 110))
                }
            }
        }
    }

    suspend fun fetchAd(config: ConfigEntry) {
        val ad = repository.fetchSnapshot(config)
        if (ad != null) {
            listData.value = Resource.success(ad)
        }
    }

    private var adOffset = 0

    // Inserts an ad item every adInterval positions; the leftover offset carries over to the next page.
    fun insertAds(context: Context, isRefresh: Boolean, items: List<Any>): List<Any> {
        if (ListSettings.ConfigHolder.config.isAdFree) return items
        
        val list = items.toMutableList()
        if (isRefresh) {
            firstLoad = true
            adOffset = 0
        }

        var startPos = adInterval - adOffset
        // Clamped so that a carried offset larger than the interval puts the ad at the head of the
        // page.
        if (startPos < 0) startPos = 0

        var pos = startPos
        while (pos < list.size) {
            list.add(pos, SearchItem(StringDecoder.decode(byteArrayOf(), 19), AdRegistrar.shared.createModel(pos + 1), AdRegistrar.shared.createDividerModel(pos + 1)))
            firstLoad = false
            // firstLoad is now false, so adInterval returns the spacing, and the extra 1 steps
            // past the ad just inserted.
            pos += (adInterval + 1)
        }
        
        // This is the count of items after the last ad, carried into the next page. For example,
        // with firstAdIndex 3, adSpacing 5 and 10 items, ads go in at 3 and 9 and the list grows
        // to 12. pos ends at 15, so adOffset = 12 - (15 - 5) = 2, and the next page places its
        // first ad at 5 - 2 = 3.
        adOffset = list.size - (pos - adInterval)
        return list
    }
}
