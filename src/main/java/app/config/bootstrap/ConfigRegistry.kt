package app.config.bootstrap

import app.core2.Logger2
import app.loader.LoaderFacade
import com.m.codec.NativeStringDecoder

object ConfigRegistry {

    @JvmField
    val config: HashMap<String, Any> = HashMap()


    init {
        // Merge the config maps of every loaded Ad implementation
        val registry = LoaderFacade.create(Ad::class.java)
        for (item in registry.getAll()) {
            config.putAll(item.getConfig())
        }
        Logger2.logWtf(NativeStringDecoder.decode(byteArrayOf(), 113) + config)
    }
}
