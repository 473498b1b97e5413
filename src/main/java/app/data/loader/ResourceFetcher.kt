/*
 * Holds one lazily created CpuAdRepository2 behind a lazily created single instance. fetchAll
 * loads the first item and reports its outcome to Analytics under code 2. fetchItem passes the key
 * and mode straight through without reporting.
 */
package app.data.loader

import app.ads.cpu.feed.CpuAdRepository2
import app.feed.cpu.Section
import app.lifecycle.dispatch.Analytics
import app.state.Resource
import com.m.codec.NativeStringDecoder

class ResourceFetcher private constructor() {

    private val fetcherHolder = lazy { CpuAdRepository2() }
    private val fetcher by fetcherHolder

    suspend fun fetchAll(): Resource<Section> {
        val result = fetcher.loadFirstItem()
        Analytics.report(2, result.isSuccess)
        return result
    }

    suspend fun fetchItem(key: String, mode: Int): Resource<Section> = fetcher.loadPage(key, mode)

    companion object FetcherCompanion {
        private val fetcherLazy = lazy { ResourceFetcher() }
        private val instance by fetcherLazy

        @JvmField
        val tagName = NativeStringDecoder.decode(byteArrayOf(), 247)

        @JvmStatic
        val fetcherInstance
            get() = instance
    }
}
