package app.bootstrap

import android.content.Context
import java.io.File

/**
 * Finds the app's cache folder on the first check: the external one when enabled and there, else
 * the internal one. [isCached] tells whether that folder is usable.
 */
class CacheManager private constructor() {
    private var contextProvider: (() -> Context)? = null
    private var externalEnabled = false
    private var folder: File? = null

    fun setContextProvider(provider: () -> Context) {
        contextProvider = provider
    }

    fun setExternalEnabled(enabled: Boolean) {
        externalEnabled = enabled
    }

    fun firstCheck(): Boolean {
        if (folder == null) {
            val context = contextProvider?.invoke() ?: return false
            val found = (if (externalEnabled) context.externalCacheDir else null) ?: context.cacheDir
            folder = found
            isCached = found.isDirectory || found.mkdirs()
        }
        return isCached
    }

    companion object {
        val instance: CacheManager by lazy { CacheManager() }

        @JvmStatic
        var isCached = false
            private set
    }
}
