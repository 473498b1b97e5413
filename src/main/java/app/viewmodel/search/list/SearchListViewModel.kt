/*
 * Pages search results for the current sort key and splices ad items into each page. loadData asks
 * for page 1 on refresh, or for the page after the last successful one, and posts to listData or
 * loadMoreData. insertAds keeps firstLoad and offset between calls, so pages must pass through it
 * in order, refresh first, for the ads to stay evenly spaced.
 */
package app.viewmodel.search.list

import androidx.lifecycle.MutableLiveData
import app.common.callback.Resource
import app.feed.ads.AdRegistrar
import app.feed.loader.SearchRepository
import app.preload.PreloadManager
import app.ui.base.BaseViewModel
import app.ui.list.config.ConfigHolder
import app.widget.state.ConfigSnapshot
import app.widget.state.SearchItem
import app.crypto.strings.codec.impl.StringCipher
import java.util.concurrent.atomic.AtomicInteger
import app.crypto.strings.StringDecoder

class SearchListViewModel(private val repository: SearchRepository) : BaseViewModel() {

    var keyword: String = ""
    var sortKey: String = ""
    private var offset = 0
    private var firstLoad = true
    val listData = MutableLiveData<Resource<ConfigSnapshot>>()
    val loadMoreData = MutableLiveData<Resource<ConfigSnapshot>>()
    /**
     * Last page that loaded successfully. A failed request leaves it unchanged, so the next
     * load-more asks for the same page again.
     */
    private var requestCount = AtomicInteger(0)

    private fun getPageSize(): Int {
        if (firstLoad) {
            return ConfigHolder.instance.firstPageSize()
        }
        return ConfigHolder.instance.pageSize()
    }

    fun loadData(refresh: Boolean) {
        launch {
            // After pages 1 and 2 succeed, requestCount is 2 and load-more requests page 3.
            val page = if (refresh) 1 else requestCount.get() + 1
            val result = repository.search(sortKey, page)
            if (result.isSuccess()) {
                requestCount.set(page)
            }
            if (refresh) {
                listData.value = result
            } else {
                loadMoreData.value = result
            }
        }
    }

    fun search(keyword: String, sortKey: String) {
        this.keyword = keyword
        this.sortKey = sortKey
        if (!PreloadManager.clear().hasEntries(StringDecoder.decode(byteArrayOf(), 201))) {
            PreloadManager.clear().isActive(StringCipher.decode(byteArrayOf(), 153))
        }
        loadData(true)
    }

    // Inserts an ad item after every page-size entries; offset carries the position over to the next page
    fun insertAds(refresh: Boolean, list: List<Any>): List<Any> {
        val data = list.toMutableList()
        if (refresh) {
            firstLoad = true
            offset = 0
        }
        // With a page size of 10, a refresh and 25 entries, ads go in at index 10 and 21 and index
        // ends at 32. The list now holds 27, so offset becomes 5 and the next page gets its first
        // ad at index 5, ten entries after the last ad.
        var index = getPageSize() - offset
        // An offset larger than the page size would give a negative index, so the ad goes at the
        // head instead.
        if (index < 0) {
            index = 0
        }
        while (index < data.size) {
            val position = index.inc()
            val adView = AdRegistrar.shared.createModel(position)
            val adDivider = AdRegistrar.shared.createDividerModel(position)
            val adItem = SearchItem(
                StringCipher.decode(byteArrayOf(), 215),
                adView,
                adDivider
            )
            data.add(index, adItem)
            // From here on, getPageSize returns the regular page size instead of the first-page
            // size.
            firstLoad = false
            index = position + getPageSize()
        }
        // Counts the entries left after the last inserted ad, which is 5 in the example above.
        offset = data.size - (index - getPageSize())
        return data
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 18)
        @JvmField
        val KEY = StringDecoder.decode(byteArrayOf(), 81)
    }
}
