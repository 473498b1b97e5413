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
import app.startup.monitor.AppHolder
import com.welbetra.DeviceInfo
import com.m.codec.NativeStringDecoder

abstract class AppInfoBase : AppInfoProvider {

    override val packageName get() = AppHolder.getAppContext().getPackageName()

    override val appVersion get() = PackageUtils.getSelfVersionName(AppHolder.getAppContext())

    override val appName get() = PackageUtils.getSelfAppLabel(AppHolder.getAppContext()).toString()

    override val appId: String
        get() = MetaDataCache.readMetaData(AppHolder.getAppContext(),
            CipherUtils.decryptBase64(byteArrayOf(), 223),
            CipherUtils.decryptBase64(byteArrayOf(), 224)
        ) ?: NativeStringDecoder.decodeString(byteArrayOf(), 105)

    override val appKey: String
        get() = MetaDataCache.readMetaData(AppHolder.getAppContext(),
            CipherUtils.decryptBase64(byteArrayOf(), 25),
            NativeStringDecoder.decodeString(byteArrayOf(), 197)
        ) ?: NativeStringDecoder.decodeString(byteArrayOf(), 2)

    override val channel: String
        get() = MetaDataCache.readMetaData(AppHolder.getAppContext(),
            NativeStringDecoder.decodeString(byteArrayOf(), 197),
            NativeStringDecoder.decodeString(byteArrayOf(), 163)
        ) ?: NativeStringDecoder.decodeString(byteArrayOf(), 82)

    override val brandName: String
        get() = MetaDataCache.readMetaData(AppHolder.getAppContext(),
            NativeStringDecoder.decodeString(byteArrayOf(), 211),
            CipherUtils.decryptBase64(byteArrayOf(), 190)
        ) ?: NativeStringDecoder.decodeString(byteArrayOf(), 200)

    override val sdkLevel: Int
        get() = PromoConfig.getInstance().sdkVersion

    override val deviceInfoString: String
        get() = AppInfoProvider.AppInfoHelper.buildInfo(this)

    override fun findValue(key: String): String = DeviceInfo.encryptData(key, "")

    abstract override val deviceId: String

    abstract override val versionCode: Int

    abstract override fun setUserToken(token: String?)

    abstract override fun reset()

    abstract override fun init(context: Context)

    abstract override fun trackActivity(activity: Activity)

    abstract override fun bindActivity(activity: Activity)

    abstract override fun unbindActivity(activity: Activity)

    abstract override val oaid: String?

    abstract override val uuid: String?

    abstract override val userToken: String?

    abstract override val versionName: String

    abstract override val deviceModel: String?

    abstract override fun observeNetworkState(): LiveData<Boolean>

    abstract override val loginStatus: MutableLiveData<Boolean?>

    abstract override fun setMode(mode: Int)

    abstract override fun release()

}
