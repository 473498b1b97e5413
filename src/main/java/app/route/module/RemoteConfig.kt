/*
 * Keeps one shared configuration object that forwards readiness, parameters, target type and value
 * lookups to a ConfigSource set by initialize(). While no source is set, these answer false or
 * null. getValue() falls back to a stored string, which starts as the field's initial value and is
 * replaced in initialize() by what the source's value supplier returned then. The deprecated with*
 * methods only log a warning and return the same instance.
 */
package app.route.module

import app.startup.logging.Logger2
import app.crypto.strings.codec.impl.StringCipher
import app.route.module.listener.StateListener
import app.route.module.listener.StateObserver
import com.m.codec.StringDecoder

class RemoteConfig {

    var provider: ConfigSource? = null

    companion object Holder {
        @JvmField
        val PREFIX = StringDecoder.decodeString(byteArrayOf(), 74)

        private val lazyInstance: Lazy<RemoteConfig> = lazy {
            RemoteConfig()
        }

        fun getInstance(): RemoteConfig = createInstance()

        private fun createInstance(): RemoteConfig = lazyInstance.value
    }

    /**
     * Returns this same instance for chaining. A second call replaces both the source and the
     * stored fallback.
     */
    fun initialize(provider: ConfigSource): RemoteConfig {
        this.provider = provider
        // Remember the provider's current value as the fallback for getValue()
        fallback = provider.getValueSupplier().call()
        return this
    }

    fun isReady(): Boolean = provider?.isReady() ?: false

    fun getParams(): IntPair? = provider?.getParams()

    @Throws(Exception::class)
    fun getTargetClass(): Class<*>? = provider?.getTypeSupplier()?.call()

    @Deprecated("use withParams")
    fun withParams(params: IntPair): RemoteConfig {
        Logger2.warn(StringDecoder.decodeString(byteArrayOf(), 139))
        return this
    }

    @Deprecated("use withParams")
    fun withFlag(flag: Boolean): RemoteConfig {
        Logger2.warn(StringCipher.decryptBase64(byteArrayOf(), 176))
        return this
    }

    @Deprecated("use withParams")
    fun withName(name: String): RemoteConfig {
        Logger2.warn(StringCipher.decryptBase64(byteArrayOf(), 157))
        return this
    }

    @Deprecated("use withParams")
    fun withType(type: Class<*>): RemoteConfig {
        Logger2.warn(StringDecoder.decodeString(byteArrayOf(), 28))
        return this
    }

    private var settings: StateListener? = null

    fun getSettings(): StateListener? = settings

    fun setSettings(settings: StateListener) {
        this.settings = settings
    }

    fun isActive(): Boolean = provider?.isActive() ?: false

    private var fallback = StringCipher.decryptBase64(byteArrayOf(), 70)

    private var listener: StateObserver? = null

    fun getListener(): StateObserver? = listener

    fun setListener(listener: StateObserver) {
        this.listener = listener
    }

    @Throws(Exception::class)
    fun getValue(): String {
        val callable = provider?.getValueSupplier()
        // Asks the source for a fresh supplier on every call, so a value that changed since
        // initialize() is seen. The stored fallback is used when there is no source or the call
        // yields null, and exceptions from the call propagate.
        return callable?.call() ?: fallback
    }
}
