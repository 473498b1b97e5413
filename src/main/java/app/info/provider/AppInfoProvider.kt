/*
 * Supplies app and device identity values through ConfigProvider, and each getter reads its source
 * again on every access. Most values come from ConsentSettings, while package name, version and
 * user agent come from DeviceFeatureFlags, AppVersionReader with the app context, and
 * SystemPropertyReader. Only oaidOrCached keeps state, in a cache it refills whenever that cache
 * holds nothing.
 */
package app.info.provider

import app.core.sdk.common.ConsentSettings
import app.device.info2.SystemPropertyReader
import app.core.sdk.privacy.gate.PrivacyGate
import app.lib.common.kit.context.holder.AppContextHolder
import app.lib.common.kit.storage.support.AppVersionReader
import app.lib.common.kit.storage.support.CacheManagerDelegate
import app.platform.info.DeviceFeatureFlags
import app.common.callback.ConfigProvider
import app.util.text.codec.bytes.ByteStringDecoder
import com.oh.xbt.StringDecoder

class AppInfoProvider :
    ConfigProvider {
    /**
     * Holds the oaidOrCached result between reads, and every read of that property on this
     * instance shares it.
     */
    private val cache =
        CacheManagerDelegate<String>(30_000L)

    override val packageName: String
        get() = DeviceFeatureFlags.appInfo().packageName

    override val version: String
        get() = AppVersionReader.getVersionCode(AppContextHolder.getContext()).toString()

    override val appId: String
        get() = ConsentSettings.appId()

    override val appKey: String
        get() = ConsentSettings.appKey()

    override val channel: String
        get() = ConsentSettings.channel()

    override val oaid: String
        get() = ConsentSettings.oaid()

    // Falls back to a fixed value, chosen by the privacy consent, when nothing is cached.
    override val oaidOrCached: String
        get()  {
            var oaid: String? = cache.get()
            // A null or an empty cached string both trigger the refill, so an empty value is never
            // handed back from the cache.
            if (oaid.isNullOrEmpty()) {
                oaid = if (PrivacyGate.hasAgreed()) StringDecoder.decode(byteArrayOf(), 126) else ByteStringDecoder.decode(byteArrayOf(), 4)
                // Stores the fallback so that later reads return the cached value without checking
                // consent again.
                cache.set(oaid)
            }
            return oaid
        }

    override val secret: String
        get() = ConsentSettings.secret()

    override val deviceModel: String
        get() = ConsentSettings.deviceModel()

    override val brand: String
        get() = ConsentSettings.brand()

    override val userAgent: String
        get() = SystemPropertyReader().deviceSerial
}
