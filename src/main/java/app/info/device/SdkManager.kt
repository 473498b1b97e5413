package app.info.device

import app.info.AppInfoProvider
import com.m.codec.NativeStringDecoder
import app.device.identity.DeviceIdProvider

/**
 * Serves the current AppInfoProvider from a process-wide instance created on the first getInstance
 * call. A provider passed to setProvider takes priority; otherwise a lazily built DeviceIdProvider
 * is returned.
 */
class SdkManager {

    private var provider: AppInfoProvider? = null

    /**
     * Built only if getCurrent runs before any provider is set, and kept even after setProvider
     * replaces it.
     */
    private val delegate = lazy { DeviceIdProvider() }
    fun getCurrent(): AppInfoProvider {
        return provider ?: delegate.value
    }

    fun settings(): AppInfoProvider = getCurrent()

    fun setProvider(newProvider: AppInfoProvider) {
        provider = newProvider
    }

    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 136)
        private val instanceDelegate = lazy { SdkManager() }

        @JvmStatic
        fun getInstance(): SdkManager {
            return instanceDelegate.value
        }
    }
}
