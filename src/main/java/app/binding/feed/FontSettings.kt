/*
 * Holds one shared set of mutable feed settings, a LiveData carrying a Resource of LoginConfig,
 * and a map from names to lists of LifecycleListener. Font scale is not stored here:
 * fontScaleLiveData, fontLevel and setFontLevel2 read and write FontScaleManager.instance.
 * addEntry and setFontLevel2 return this, so calls can be chained.
 */
package app.binding.feed

import androidx.appcompat.widget.fontscale.FontScaleManager
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import app.news.card.LifecycleListener
import app.news.card.LoginConfig
import app.news.card.PageLoader
import app.state.Resource
import app.crypto.strings.decryptBase64
class FontSettings {
    val resultLiveData: MutableLiveData<Resource<LoginConfig>> = MutableLiveData()

    val fontScaleLiveData: MutableLiveData<Float> = FontScaleManager.instance.fontScaleLiveData

    var enabled: Boolean = true
    var prefetchEnabled: Boolean = true
    var cacheEnabled: Boolean = true
    var prefetchCount: Int = 1
    var cacheTimeout: Long = 180_000L

    var listener: PageLoader? = null

    var query: String = ""
    var pageSize: Int = 0
    var maxItems: Int = 3
    var retryCount: Int = 3
    var isAdFree: Boolean = false
    /**
     * Null until a Resource is posted, or when the posted Resource carries no data.
     */
    val currentValue: LoginConfig? get() = resultLiveData.value?.data

    val pageMap: MutableMap<String, MutableList<LifecycleListener>> = ArrayMap()

    val fontLevel: Int get() = FontScaleManager.instance.fontLevel

    fun setFontLevel2(fontLevel: Int): FontSettings {
        FontScaleManager.instance.fontLevel = fontLevel
        return this
    }

    fun addEntry(name: String, entry: LifecycleListener): FontSettings {
        // The first use of a name creates and stores an empty list, so later calls with that name
        // append to the same list; a duplicate entry is added again, not skipped.
        val entries = pageMap[name] ?: mutableListOf<LifecycleListener>().also { pageMap[name] = it }
        entries.add(entry)
        return this
    }

    /**
     * Null for a name that was never added or was dropped by removeEntries.
     */
    fun getEntries(name: String): MutableList<LifecycleListener>? {
        return pageMap[name]
    }

    fun removeEntries(name: String) {
        pageMap.remove(name)
    }

    companion object {
        @get:JvmName("sharedInstance")
        val instance by lazy { FontSettings() }

        @JvmStatic
        fun getInstance(): FontSettings = instance

        @JvmField
        val key: String = decryptBase64(byteArrayOf(), 103)
    }
}
