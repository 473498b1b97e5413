package app.feed.loader

import app.crypto.strings.StringDecoder
import app.update.config.RemoteSource

class FeedLoader {

    companion object {
        @JvmField
        val TEXT = StringDecoder.decode(byteArrayOf(), 121)
    }

    private val serviceLazy = lazy { RemoteSource.instance.create() }
    private val service by serviceLazy

    // Returns the local value if present; otherwise loads it remotely and stores a non-empty result.
    suspend fun loadValue(key: String): String? {
        var value = service.loadLocal(key)
        if (!value.isNullOrEmpty()) {
            return value
        }
        value = service.loadRemote(key)
        if (!value.isNullOrEmpty()) {
            service.saveValue(key, value)
        }
        return value
    }

}
