/*
 * Supplies the shared part of an AppInfoProvider. Package name, version and label come from the
 * context held by AppHolder. App id, key, channel and brand are looked up through
 * MetaDataCache.readMetaData with two decoded key strings. Each of these has a decoded fallback
 * when the lookup returns null. Subclasses must provide the lifecycle members reset, init,
 * observeNetworkState, setMode and release.
 */
package app.info.device

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.xml.PromoConfig
import app.crypto.strings.CipherUtils
import app.info.AppInfoProvider
import app.packageinfo.MetaDataCache
import app.packageinfo.PackageUtils
import app.packageinfo.ProcessNameReader
import app.startup.monitor.AppHolder
import com.welbetra.DeviceInfo
import com.m.codec.NativeStringDecoder

abstract class AppInfoBase : AppInfoProvider {

    override fun getPackageName(): String = AppHolder.getAppContext().getPackageName()

    override fun getAppVersion(): String = PackageUtils.getSelfVersionName(AppHolder.getAppContext())

    override fun getAppName(): String = PackageUtils.getSelfAppLabel(AppHolder.getAppContext()).toString()

    /**
     * The elvis fallback applies only when readMetaData returns null; an empty string result is
     * passed through unchanged.
     */
    override fun getAppId(): String =
        MetaDataCache.readMetaData(AppHolder.getAppContext(),
            CipherUtils.decryptBase64(byteArrayOf(), 223),
            CipherUtils.decryptBase64(byteArrayOf(), 224)
        ) ?: NativeStringDecoder.decodeString(byteArrayOf(), 105)

    override fun getAppKey(): String =
        MetaDataCache.readMetaData(AppHolder.getAppContext(),
            CipherUtils.decryptBase64(byteArrayOf(), 25),
            NativeStringDecoder.decodeString(byteArrayOf(), 197)
        ) ?: NativeStringDecoder.decodeString(byteArrayOf(), 2)

    override fun getChannel(): String =
        MetaDataCache.readMetaData(AppHolder.getAppContext(),
            NativeStringDecoder.decodeString(byteArrayOf(), 197),
            NativeStringDecoder.decodeString(byteArrayOf(), 163)
        ) ?: NativeStringDecoder.decodeString(byteArrayOf(), 82)

    /**
     * As a getter without a backing field, it repeats the metadata lookup on every read.
     */
    val brandName: String
        get() = MetaDataCache.readMetaData(AppHolder.getAppContext(),
            NativeStringDecoder.decodeString(byteArrayOf(), 211),
            CipherUtils.decryptBase64(byteArrayOf(), 190)
        ) ?: NativeStringDecoder.decodeString(byteArrayOf(), 200)

    /**
     * Read from the PromoConfig singleton on each access, not stored.
     */
    val sdkLevel: Int
        get() = PromoConfig.getInstance().sdkVersion

    /**
     * Passes this instance to buildInfo, so subclass overrides of the getters change the built
     * string.
     */
    val deviceInfoString: String
        get() = AppInfoProvider.AppInfoHelper.buildInfo(this)

    override fun findValue(key: String): String = DeviceInfo.encryptData(key, "")

    override fun getProcessName(): String = ProcessNameReader.getCurrentProcessName()

    override fun getImei(): String = ""

    /**
     * Returns whatever getVersionCode yields for this instance, converted to nothing else.
     */
    override fun getBuildNumber(): Int = getVersionCode()

    abstract override fun reset()

    abstract override fun init(context: Context)

    abstract override fun observeNetworkState(): LiveData<Boolean>

    abstract override fun setMode(mode: Int)

    abstract override fun release()

}
