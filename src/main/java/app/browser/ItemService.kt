/*
 * Declares a provider that asynchronously fetches an ItemInfo for a path as a Single, with preload
 * taking the same path.
 */
package app.browser

import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.rxjava3.core.Single

interface ItemService : IProvider {
    data class ItemInfo(val type: Int, val label: String) {
        fun isEightType(): Boolean {
            return type == 8
        }
    }

    fun fetchItem(path: String): Single<ItemInfo>
    fun preload(path: String)
}
