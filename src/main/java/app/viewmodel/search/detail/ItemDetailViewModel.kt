/*
 * Loads a list of ConfigEntry values from the repository and keeps one FeedViewModel per entry.
 * loadData fetches inside launch and publishes the Resource to listData. getViewModel creates each
 * FeedViewModel lazily with the same repository and hands back the cached one on later calls.
 */
package app.viewmodel.search.detail

import androidx.lifecycle.MutableLiveData
import app.ad.feed.FeedViewModel
import app.common.callback.Resource
import app.feed.loader.ItemRepository
import app.store.auth.ConfigEntry
import app.ui.base.BaseViewModel
import java.util.HashMap
import app.crypto.strings.StringDecoder

class ItemDetailViewModel(private val repository: ItemRepository) : BaseViewModel() {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 15)
    }
    val listData = MutableLiveData<Resource<List<ConfigEntry>>>()
    /**
     * Keyed by ConfigEntry, so reuse depends on its equals and hashCode. Nothing here ever removes
     * an entry.
     */
    val viewModels = HashMap<ConfigEntry, FeedViewModel>()

    // One view model per entry, created on first request
    fun getViewModel(key: ConfigEntry): FeedViewModel {
        return viewModels.getOrPut(key) {
            FeedViewModel(repository)
        }
    }

    fun loadData(id: Int) {
        launch {
            repository.fetchItem(id).let {
                // The Resource is posted as returned, whether it holds success or failure.
                listData.value = it
            }
        }
    }
}
