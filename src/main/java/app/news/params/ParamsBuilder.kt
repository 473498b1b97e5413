/*
 * One process-wide instance holds a mutable map of string parameters and the current tab, shared
 * by every caller of getInstance. Each mutator returns that same instance so calls can be chained,
 * and setParams replaces the whole map while addParam and addParams merge into it.
 */
package app.news.params

import androidx.collection.ArrayMap
import com.m.codec.NativeStringDecoder

class ParamsBuilder private constructor() {

    val params: MutableMap<String, String> = ArrayMap()

    private var currentTab: TabInfo? = null

    fun getTab(): TabInfo? {
        return currentTab
    }

    fun setTab(tab: TabInfo) {
        currentTab = tab
    }

    /**
     * Clears current parameters and puts all the given ones.
     */
    fun setParams(params: Map<String, String>): ParamsBuilder {
        // The map is cleared first so that keys missing from the new set do not carry over.
        this.params.clear()
        this.params.putAll(params)
        return this
    }

    fun addParam(key: String, value: String): ParamsBuilder {
        // A duplicate key overwrites its earlier value.
        params.put(key, value)
        return this
    }

    fun addParams(params: Map<String, String>): ParamsBuilder {
        this.params.putAll(params)
        return this
    }

    companion object {

        @JvmField
        val HEADER_KEY = NativeStringDecoder.decodeString(byteArrayOf(), 62)

        private val INSTANCE_LAZY = lazy { ParamsBuilder() }

        @JvmStatic
        fun getInstance(): ParamsBuilder {
            return INSTANCE_LAZY.value
        }
    }

}
