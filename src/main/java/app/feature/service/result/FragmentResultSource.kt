package app.feature.service.result

import androidx.lifecycle.LifecycleOwner
import app.feature.api.entry.ItemInfo

/** The service that carries a picked page item one way and the selected position the other (FragmentResultChannel). */
interface FragmentResultSource {
    fun postFragment(item: ItemInfo)

    fun observePosition(owner: LifecycleOwner, function: (position: Int) -> Unit)
}
