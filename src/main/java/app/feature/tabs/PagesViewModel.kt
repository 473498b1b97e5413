/*
 * Loads a page list through the repository into pagesLiveData when loadPages runs, and hands out
 * one AdListViewModel per page on demand, created lazily and kept in pageModels. Calling
 * getPageModel again for the same page returns the same model.
 */
package app.feature.tabs

import androidx.lifecycle.MutableLiveData
import app.data.loader.ConfigRepository as AdRepository
import app.ads.viewmodel.AdListViewModel
import app.base.BaseViewModel
import app.news.card.PageItem
import app.state.Resource
import com.m.codec.NativeStringDecoder

/**
 * PagesViewModel:
 * Holds the loaded page list and one model per page.
 */
class PagesViewModel(
    private val repository: AdRepository
) : BaseViewModel() {

    val pagesLiveData = MutableLiveData<Resource<List<PageItem>>>()
    /**
     * Keys are nullable, so all null pages share a single model.
     */
    val pageModels = HashMap<PageItem?, AdListViewModel>()

    fun getPageModel(item: PageItem?): AdListViewModel =
        pageModels.getOrPut(item) { AdListViewModel(repository) }

    fun loadPages(modelIndex: Int) {
        launch {
            val result = repository.loadList(modelIndex)
            pagesLiveData.value = result
        }
    }

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decode(byteArrayOf(), 244)
    }
}
