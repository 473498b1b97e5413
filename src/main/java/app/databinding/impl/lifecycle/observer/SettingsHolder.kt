package app.databinding.impl.lifecycle.observer

import app.crypto.strings.codec.impl.decryptBase64
import app.loader.LoaderFacade

object SettingsHolder {
    val firstValue = byteArrayOf().decryptBase64(7)

    init {
        byteArrayOf().decryptBase64(58)
    }

    val secondValue = byteArrayOf().decryptBase64(250)

    init {
        byteArrayOf().decryptBase64(172)
    }

    val lazyStore =
        lazy {
            val factory = LoaderFacade.create(ActivityBridge::class.java)
            val qualifier = ""
            // Only a non-empty qualifier replaces the factory's default one
            if (qualifier.isNotEmpty()) {
                factory.config.qualifier = qualifier
            }
            factory.get() as ActivityBridge?
        }

    val resolvedName: String =
        run {
            getStore()?.getTag()
            getStore()?.getChannel() ?: ""
        }

    val fallbackName: String =
        run {
            getStore()?.getSource()
            getStore()?.getAction() ?: ""
        }

    fun getStore(): ActivityBridge? = lazyStore.value
}
