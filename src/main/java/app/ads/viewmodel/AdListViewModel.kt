package app.ads.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ads.manager.Navigator
import app.crypto.strings.decryptBase64
import app.data.loader.ConfigRepository as AdRepository
import app.feed.cpu.SearchQuery
import app.feed.cpu.Section
import app.lifecycle.dispatch.AdReporter as SelectionHelper
import app.net.http.AppScope
import app.binding.feed.FontSettings
import app.news.card.PageItem
import app.state.Resource
import com.m.codec.NativeStringDecoder
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

/**
 * `AdListViewModel` loads pages of results through `AdRepository` and posts them to
 * MutableLiveData.  It also inserts ad entries into lists of items at regular intervals.
 */
class AdListViewModel(
    private val repository: AdRepository
) {

    companion object {
        private val preferencesName = NativeStringDecoder.decode(byteArrayOf(), 171)
        val adsEnabled = true

        val logTag = decryptBase64(byteArrayOf(), 197)
    }

    // Results of the initial or refreshed load.
    val results = MutableLiveData<Resource<Section>>()
    // Results appended after paging.
    val moreResults = MutableLiveData<Resource<Section>>()

    // Track the current page so subsequent pages know which number to request.
    private var currentPage = AtomicInteger(0)

    /**
     * Load the first page for the given item and post it to `results` when the
     * repository returns one.
     */
    suspend fun loadInitialPage(render: PageItem?) {
        repository.saveConfig(render)?.let {
            results.value = Resource.success(it)
        }
    }

    private var adOffset = 0
    private var firstBatch = true

    private fun getAdInterval(): Int {
        val client = FontSettings.getInstance()
        return if (firstBatch) client.prefetchCount else client.maxItems
    }

    /**
     * Insert ads into a list of items.  Returns a new list containing ads
     * interspersed at regular intervals, or the given list when ads are off.
     * The start flag resets counters.
     */
    fun insertAds(activity: Context, start: Boolean, data: List<Any>): List<Any> {
        if (FontSettings.getInstance().isAdFree) return data
        val items = data.toMutableList()
        val selectionHelper = SelectionHelper.instance
        if (start) {
            firstBatch = true
            adOffset = 0
        }
        var pos = getAdInterval() - adOffset
        if (pos < 0) pos = 0
        while (pos < items.size) {
            pos += 1
            items.add(
                pos - 1,
                SearchQuery(
                    NativeStringDecoder.decode(byteArrayOf(), 72),
                    selectionHelper.createRandomRender(pos),
                    selectionHelper.createItemDecoration(pos)
                )
            )
            firstBatch = false
            pos += getAdInterval()
        }
        adOffset = items.size - (pos - getAdInterval())
        return items
    }

    /**
     * Load a page of results for the given query using the repository.  A refresh
     * requests page 1 and posts to `results`, falling back to `loadInitialPage` when
     * the result is not a success; otherwise the next page is posted to `moreResults`.
     */
    fun loadPage(query: String, refresh: Boolean, render: PageItem?) {
        AppScope.scope.launch {
            if (!FontSettings.getInstance().isAdFree) {
                if (Navigator.instance.countPages(NativeStringDecoder.decode(byteArrayOf(), 235)) < 2) {
                    Navigator.instance.navigateQuietly(NativeStringDecoder.decode(byteArrayOf(), 116))
                }
            }
            // Determine the page number to request
            val page = if (refresh) 1 else currentPage.get() + 1

            // Fetch data from repository (suspended call)
            val response = repository.loadConfig(query, render, page)

            if (response.isSuccess)
                currentPage.set(page)
            if (refresh) {
                results.value = response
                if (!response.isSuccess) {
                    loadInitialPage(render)
                }
            } else {
                moreResults.value = response
            }

            if (!FontSettings.getInstance().isAdFree) {
                if (Navigator.instance.countPages(decryptBase64(byteArrayOf(), 247)) < 4) {
                    Navigator.instance.navigateQuietly(NativeStringDecoder.decode(byteArrayOf(), 240))
                }
            }
        }
    }

}
