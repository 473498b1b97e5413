/*
 * Pages through the repository by page key and splits the results between two LiveData: a reset
 * load goes to pageResults and later loads go to moreResults. buildItemList keeps firstPage and
 * currentOffset between calls so the inserted SearchQuery entries stay evenly spaced as batches
 * are appended. The first gap uses prefetchCount and later gaps use maxItems.
 */
package app.feature.page.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ads.manager.Navigator
import app.base.BaseViewModel
import app.binding.feed.FontSettings
import app.crypto.strings.decryptBase64
import app.data.loader.ResourceFetcher as PageRepository
import app.feed.cpu.SearchQuery
import app.feed.cpu.Section
import app.lifecycle.dispatch.AdReporter as SelectionHelper
import app.state.Resource
import com.m.codec.NativeStringDecoder
import java.util.concurrent.atomic.AtomicInteger

class PageViewModel(private val repository: PageRepository) : BaseViewModel() {

    val pageResults = MutableLiveData<Resource<Section>>()
    val moreResults = MutableLiveData<Resource<Section>>()

    var query = ""
    var pageKey = ""

    // Number of the last successfully loaded page
    private var requestCounter = AtomicInteger(0)

    private var currentOffset = 0
    private var firstPage = true

    private fun resolvePageSize(): Int {
        return if (firstPage) FontSettings.instance.prefetchCount else FontSettings.instance.maxItems
    }

    fun initializeState(query: String, pageKey: String) {
        this.query = query
        this.pageKey = pageKey

        if (!Navigator.instance.hasPage(NativeStringDecoder.decodeString(byteArrayOf(), 110))) {
            Navigator.instance.navigateQuietly(NativeStringDecoder.decodeString(byteArrayOf(), 227))
        }

        requestPage(reset = true)
    }

    // Inserts a SearchQuery entry after every resolvePageSize() items, keeping the spacing across calls
    fun buildItemList(reset: Boolean, original: List<Any>): List<Any> {
        val result = original.toMutableList()

        if (reset) {
            firstPage = true
            currentOffset = 0
        }

        // Example: reset, prefetchCount 3, maxItems 5, 10 items: entries go in at 3 and 9 and
        // index ends at 15, so currentOffset becomes 12 - 10 = 2 and the next call inserts first
        // at 5 - 2 = 3.
        var index = resolvePageSize() - currentOffset
        // A negative start would make add throw, so in that case the entry goes at the head of the
        // list.
        index = maxOf(index, 0)

        while (index < result.size) {
            result.add(
                index,
                SearchQuery(
                    decryptBase64(byteArrayOf(), 72),
                    SelectionHelper.instance.createRandomRender(index + 1),
                    SelectionHelper.instance.createItemDecoration(index + 1)
                )
            )
            firstPage = false
            index += 1 + resolvePageSize()
        }

        // resolvePageSize here sees the updated firstPage, so it undoes exactly the last step, and
        // currentOffset becomes the count of items already past the last gap boundary.
        val lastPageSize = index - resolvePageSize()
        currentOffset = result.size - lastPageSize

        return result
    }


    fun requestPage(reset: Boolean) {
        launch {
            // Because the counter moves only on success, a failed load-more asks for the same page
            // again.
            val nextPage = if (reset) 1 else requestCounter.get() + 1

            val result = repository.fetchItem(pageKey, nextPage)

            if (result.isSuccess) {
                requestCounter.set(nextPage)
            }

            if (reset) {
                pageResults.value = result
            } else {
                moreResults.value = result
            }
        }
    }

    companion object {
        val SOURCE_TAG = NativeStringDecoder.decodeString(byteArrayOf(), 234)
        private val PREF_KEY = decryptBase64(byteArrayOf(), 221)
    }
}
