package app.books.model

import android.os.Build
import android.text.TextUtils
import app.common.builder.helpers.BuilderUtils
import app.crypto.strings.StringDecoder
import com.m.codec.NativeStringDecoder
import java.lang.reflect.Method

class DeviceInfo(

    /**
     * 设备制造商
     */
    val manufacturer: String = android.os.Build.MANUFACTURER,
    /**
     * 设备型号
     */
    val model: String = android.os.Build.MODEL,
    /**
     * 设备品牌
     */
    val brand: String = android.os.Build.BRAND,
    /**
     * 设备系统版本号
     */
    val osVersion: String = android.os.Build.VERSION.RELEASE,
    /**
     * 设备SDK版本号
     */
    val sdkVersion: String = android.os.Build.VERSION.SDK_INT.toString(),
    val serial: String = "",
    val hardware: String = "",
    val bootloader: String = "",
    val device: String = android.os.Build.DEVICE,
    /**
     * 包含设备名称
     */
    val product: String = android.os.Build.PRODUCT,
    /**
     * 主板
     */
    val board: String = android.os.Build.BOARD,
    val display: String = "",
    /**
     * ROM修订版本信息
     */
    val buildId: String = android.os.Build.ID,
    val tags: String,
    var buildType: String = "",
    var user: String = "",
    var host: String = "",
    var isEmulator: Boolean = false,
    /**
     * 编译时间
     */
    var buildTime: Long = Build.TIME,
    /**
     * SKU 信息
     */
    var sku: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        Build.SKU
    } else StringDecoder.decode(byteArrayOf(), 194),
    var socModel: String = "",
    var isTablet: Boolean = false,
    var fingerprint: String = "",
    var bootCount: Long = -1,
    var radioVersion: String = "",
    var isDebuggable: Boolean = false,
    var hardwareSerial: String = "",
    var codename: String = "",
    var incremental: String = "",
    val resolution: String = "",
    val refreshRate: String = "",
    val baseband: String = "",
    val securityPatch: String = "",
    val rooted: Boolean = false,
    val kernelVersion: String = "",
    val atLeastO: Boolean = false,
    val procVersion: String = "",
    val uptime: Long = 0L,
    val isTreble: Boolean = false,
    val vmVersion: String? = null,
    val vmLibrary: String? = null
) {
    /**
     * 读取系统属性
     *
     * @return 返回系统属性
     */
    fun readSystemProperty(): String {
        val propName = NativeStringDecoder.decodeString(byteArrayOf(), 55)
        try {
            val propClz: Class<*> = Class.forName(NativeStringDecoder.decodeString(byteArrayOf(), 5))
            val method: Method = propClz.getDeclaredMethod(StringDecoder.decode(byteArrayOf(), 82), String::class.java)
            val returnValue: String = method.invoke(propClz, propName) as String
            return if (TextUtils.isEmpty(returnValue)) "" else returnValue
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceInfo) return false
        val that = other
        if (manufacturer != that.manufacturer) return false
        if (model != that.model) return false
        if (brand != that.brand) return false
        if (osVersion != that.osVersion) return false
        if (sdkVersion != that.sdkVersion) return false
        if (serial != that.serial) return false
        if (hardware != that.hardware) return false
        if (bootloader != that.bootloader) return false
        if (device != that.device) return false
        if (product != that.product) return false
        if (board != that.board) return false
        if (display != that.display) return false
        if (buildId != that.buildId) return false
        if (tags != that.tags) return false
        if (buildType != that.buildType) return false
        if (user != that.user) return false
        if (host != that.host) return false
        if (isEmulator != that.isEmulator) return false
        if (buildTime != that.buildTime) return false
        if (sku != that.sku) return false
        if (socModel != that.socModel) return false
        if (isTablet != that.isTablet) return false
        if (fingerprint != that.fingerprint) return false
        if (bootCount != that.bootCount) return false
        if (radioVersion != that.radioVersion) return false
        if (isDebuggable != that.isDebuggable) return false
        if (hardwareSerial != that.hardwareSerial) return false
        if (codename != that.codename) return false
        if (incremental != that.incremental) return false
        return true
    }

    override fun hashCode(): Int {
        var result = manufacturer.hashCode() * 31
        result = BuilderUtils.accumulateHash(model, result, 31)
        result = BuilderUtils.accumulateHash(brand, result, 31)
        result = BuilderUtils.accumulateHash(osVersion, result, 31)
        result = BuilderUtils.accumulateHash(sdkVersion, result, 31)
        result = BuilderUtils.accumulateHash(serial, result, 31)
        result = BuilderUtils.accumulateHash(hardware, result, 31)
        result = BuilderUtils.accumulateHash(bootloader, result, 31)
        result = BuilderUtils.accumulateHash(device, result, 31)
        result = BuilderUtils.accumulateHash(product, result, 31)
        result = BuilderUtils.accumulateHash(board, result, 31)
        result = BuilderUtils.accumulateHash(display, result, 31)
        result = BuilderUtils.accumulateHash(buildId, result, 31)
        result = BuilderUtils.accumulateHash(tags, result, 31)
        result = BuilderUtils.accumulateHash(buildType, result, 31)
        result = BuilderUtils.accumulateHash(user, result, 31)
        result = BuilderUtils.accumulateHash(host, result, 31)
        result = (result + (if (isEmulator) 1 else 0)) * 31
        result = (buildTime.hashCode() + result) * 31
        result = BuilderUtils.accumulateHash(sku, result, 31)
        result = BuilderUtils.accumulateHash(socModel, result, 31)
        result = (result + (if (isTablet) 1 else 0)) * 31
        result = BuilderUtils.accumulateHash(fingerprint, result, 31)
        result = (bootCount.hashCode() + result) * 31
        result = BuilderUtils.accumulateHash(radioVersion, result, 31)
        result = (result + (if (isDebuggable) 1 else 0)) * 31
        result = BuilderUtils.accumulateHash(hardwareSerial, result, 31)
        result = BuilderUtils.accumulateHash(codename, result, 31)
        return incremental.hashCode() + result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(NativeStringDecoder.decodeString(byteArrayOf(), 92)).append(manufacturer)
                .append(StringDecoder.decode(byteArrayOf(), 171)).append(model)
                .append(StringDecoder.decode(byteArrayOf(), 78)).append(brand)
                .append(StringDecoder.decode(byteArrayOf(), 56)).append(osVersion)
                .append(StringDecoder.decode(byteArrayOf(), 75)).append(sdkVersion)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 164)).append(this.serial)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 14)).append(this.hardware)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 121)).append(this.bootloader)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 29)).append(this.device)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 125)).append(this.product)
                .append(StringDecoder.decode(byteArrayOf(), 108)).append(this.board)
                .append(StringDecoder.decode(byteArrayOf(), 122)).append(this.display)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 186)).append(this.buildId)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 6)).append(this.tags)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 241)).append(this.buildType)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 18)).append(this.user)
                .append(StringDecoder.decode(byteArrayOf(), 10)).append(this.host)
                .append(StringDecoder.decode(byteArrayOf(), 66)).append(this.isEmulator)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 69)).append(this.socModel)
                .append(StringDecoder.decode(byteArrayOf(), 63)).append(this.isTablet)
                .append(StringDecoder.decode(byteArrayOf(), 155)).append(this.fingerprint)
                .append(StringDecoder.decode(byteArrayOf(), 96)).append(this.bootCount)
                .append(StringDecoder.decode(byteArrayOf(), 180)).append(this.radioVersion)
                .append(StringDecoder.decode(byteArrayOf(), 254)).append(this.isDebuggable)
                .append(StringDecoder.decode(byteArrayOf(), 227)).append(this.hardwareSerial)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 129)).append(this.codename)
                .append(StringDecoder.decode(byteArrayOf(), 255)).append(this.incremental)
        return BuilderUtils.finishString(byteArrayOf(), 72, sb)
    }

}
