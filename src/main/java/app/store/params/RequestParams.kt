/*
 * A process-wide map of string parameters, reachable only through the lazily created singleton
 * because the constructor is private. The mutators return the same instance, so calls can be
 * chained, and a delegate can be stored alongside the map.
 */
package app.store.params

import androidx.collection.ArrayMap
import app.util.codec.text.strings.EncodedText

class RequestParams private constructor() {
    private val entries: MutableMap<String, String> = ArrayMap()

    private var listener: CacheManagerDelegate? = null

    fun put(key: String, value: String): RequestParams {
        entries[key] = value
        return this
    }

    fun putAll(map: Map<String, String>): RequestParams {
        entries.putAll(map)
        return this
    }

    /**
     * Clearing first means keys missing from the new map are dropped, not kept.
     */
    fun replaceAll(map: Map<String, String>): RequestParams {
        entries.clear()
        entries.putAll(map)
        return this
    }

    /**
     * This returns the backing map itself, not a copy, so later puts show through it.
     */
    fun getEntries(): Map<String, String> {
        return entries
    }

    fun setListener(listener: CacheManagerDelegate) {
        this.listener = listener
    }

    fun getListener(): CacheManagerDelegate? {
        return listener
    }

    companion object {
        @JvmField
        val NAME: String = EncodedText.decode(byteArrayOf(), 150)
        /**
         * The default lazy is synchronized, so concurrent first reads still create one instance.
         */
        private val instanceLazy = lazy { RequestParams() }

        @JvmStatic
        val instance: RequestParams
            get() = instanceLazy.value
    }
}
