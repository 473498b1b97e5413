/*
 * Implements PageDelegate by computing each identity property when it is read. Most properties
 * forward to AppInitializer. The tag comes from AppFlags, the unique code from a new
 * SystemPropertyReader, and the version from the package version code. Only cachedValue keeps
 * state, in a Logger2 instance built with 30000.
 */
package app.info.device

import app.bootstrap.AppInitializer
import app.config.xml2.SystemPropertyReader
import app.crypto.strings.CipherUtils
import app.flags.AppFlags
import app.packageinfo.Logger2
import app.packageinfo.PackageUtils
import app.route.module.ShareLauncher
import app.startup.monitor.AppHolder
import app.state.PageDelegate
import com.m.codec.NativeStringDecoder

class DeviceInfoProvider : PageDelegate {

    override val tag: String
        get() = AppFlags.getInstance().primary

    override val deviceId: String
        get() = AppInitializer.getDeviceId()

    /**
     * A new SystemPropertyReader is created on every read.
     */
    override val uniqueCode: String
        get() = SystemPropertyReader().getDeviceIdentifier()

    override val appId: String
        get() = AppInitializer.getAppId()

    override val appKey: String
        get() = AppInitializer.getAppKey()

    override val versionName: String
        get() = AppInitializer.getVersionName()

    /**
     * The numeric version code is turned into a string here, while versionName is used as
     * returned.
     */
    override val version: String
        get() = PackageUtils.getSelfVersionCode(AppHolder.getAppContext()).toString()

    override val pushToken: String
        get() = AppInitializer.getDeviceToken()

    override val channel: String
        get() = AppInitializer.getChannel()

    override val oaid: String
        get() = AppInitializer.getOaid()

    private val cache: Logger2<String> = Logger2(30000)

    // 👇 缓存读取逻辑
    override val cachedValue: String
        get() {
            // A null or empty entry triggers a refill; a non-empty one is returned without
            // decoding again.
            var value: String? = cache.get()
            if (value.isNullOrEmpty()) {
                // The branch is chosen from ShareLauncher.isAvailable() at refill time, and that
                // choice persists until the cache yields empty again.
                value = if (ShareLauncher.isAvailable()) {
                    CipherUtils.decryptBase64(byteArrayOf(), 228)
                } else {
                    NativeStringDecoder.decodeString(byteArrayOf(), 223)
                }
                // Storing the result lets later reads skip decoding.
                cache.set(value)
            }
            return value ?: ""
        }
}
