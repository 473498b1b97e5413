/*
 * Serves as the DRouter-registered FragmentResultSource, backing posted items and observed
 * positions with separate LiveData holders.
 */
package app.state.live

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.feature.api.entry.ItemInfo
import app.feature.service.result.FragmentResultSource
import com.didi.drouter.annotation.Service

@Service(cache = 2, function = [FragmentResultSource::class])
class FragmentResultChannel : FragmentResultSource {

    init {
        // Constructed and discarded; has no effect.
        MutableLiveData<Any>()
    }

    private val fragmentLiveData = MutableLiveData<ItemInfo>()
    private val positionLiveData = MutableLiveData<Int>()

    override fun postFragment(item: ItemInfo) {
        // postValue may be called off the main thread; rapid posts can collapse to the latest
        // item.
        fragmentLiveData.postValue(item)
    }

    override fun observePosition(owner: LifecycleOwner, function: (position: Int) -> Unit) {
        // Observation ends automatically when owner is destroyed.
        positionLiveData.observe(owner, FunctionObserver(function))
    }
}
