/*
 * Builds one process-wide flag map by merging every loaded ConfigSource's config map, then logs
 * the merged map.
 */
package app.config.bootstrap

import app.core2.Logger2
import app.loader.LoaderFacade
import com.m.codec.NativeStringDecoder

object ConfigRegistry {

    @JvmField
    val flags: HashMap<String, Any> = HashMap()


    init {
        // Merge the config maps of every loaded ConfigSource implementation
        val registry = LoaderFacade.create(ConfigSource::class.java)
        for (item in registry.getAll()) {
            // putAll overwrites existing keys, so on a duplicate key the source returned later by
            // getAll wins.
            flags.putAll(item.getConfig())
        }
        Logger2.logWtf(NativeStringDecoder.decode(byteArrayOf(), 113) + flags)
    }
}
