/*
 * Maps tags to domains and resolves an input string to the domain of the first registered tag it
 * contains. register writes tag/domain pairs into the singleton's map. resolve reads that map, can
 * load extra key/value pairs from a delimited domains string into ExpiringCache, logs, and passes
 * the result to a callback. Tags must be registered before resolve can yield anything but an empty
 * string.
 */
package app.nav.router

import app.cache.memory.ExpiringCache
import app.common.logging.Logger2
import app.crypto.strings.decryptBase64
import app.util.text.stringBuilderOf
import com.m.codec.NativeStringDecoder
import kotlin.LazyThreadSafetyMode

class PageRouter {

    private val cache = HashMap<String, String>()

    @Synchronized
    fun register(customTag: String, customDomain: String): PageRouter {
        cache[customTag] = customDomain
        getLogger().info(NativeStringDecoder.decodeString(byteArrayOf(), 21) + cache)
        // Returns the shared instance rather than this, so chained calls reach the singleton.
        return instance
    }

    fun resolve(input: String, domains: String?, callback: (String) -> Unit) {
        // Picks the first registered tag found as a substring of input; with several matches,
        // HashMap iteration order decides.
        val key = cache.keys.find { input.contains(it) }
        val domain = key?.let { cache[it] }.orEmpty()
        // A missing tag, or a tag mapped to an empty domain, gives the callback an empty string
        // and skips parsing domains.
        if (domain.isEmpty()) {
            getLogger().error(
                stringBuilderOf(input).append(decryptBase64(byteArrayOf(), 199)).toString()
            )
            return callback("")
        }
        // Each entry holds a key/value pair that is stored in the cache
        if(!domains.isNullOrEmpty()){
            var _domains = domains.split(
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    166
                )
            )
            // Only entries that split into exactly two parts go into ExpiringCache as key and
            // value; other entries are just logged.
            for (i in _domains){
                var map = i.split(NativeStringDecoder.decodeString(byteArrayOf(), 63))
                if(map.size ==2){
                    ExpiringCache.getInstance().put(map[0],map[1])
                    getLogger()
                        .info(decryptBase64(byteArrayOf(),45)+map)
                }else{

                    getLogger().info(  decryptBase64(byteArrayOf(),114) +map+"]")

                }


            }
        }
        getLogger().info(
            stringBuilderOf(input).append(decryptBase64(byteArrayOf(),102)).append(domain).toString()
        )
        callback(domain)
    }

    companion object {
        /**
         * Synchronized lazy initialization creates a single PageRouter on first access to
         * instance.
         */
        private val getLazyInstance: Lazy<PageRouter> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PageRouter() }

        val instance: PageRouter get() = getLazyInstance.value

        private fun getLogger(): Logger2.TagLogger = Logger2.create(NativeStringDecoder.decodeString(byteArrayOf(), 64))
    }
}
