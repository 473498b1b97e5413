/*
 * Gathers device details into a DeviceInfo, and memory and external-storage figures into a
 * DeviceInfo2. It is registered as a DeviceInfoService implementation through the DRouter Service
 * annotation. collectDeviceInfo reads screen, refresh rate, serial, baseband, patch level, root
 * signs, EGL version and the first line of a kernel file in a series of independent steps, then
 * sets buildType on the built object. collectMemoryInfo needs only a Context. The class holds no
 * fields, so nothing is shared between calls.
 */
package app.mapper.impl

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.opengl.EGL14
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.text.format.Formatter
import android.util.DisplayMetrics
import com.didi.drouter.annotation.Service
import com.m.codec.NativeStringDecoder
import app.crypto.text.codec.BuilderDecoder
import app.crypto.strings.decryptBase64
import app.shell.StorageUsage
import app.bitmap.util.DeviceInfoUtils
import app.base.core.common.shell.ShellRunner
import app.books.model.DeviceInfo
import app.books.model.DeviceInfo2
import app.databinding.impl.util.marker.Marker
import app.device.core.log.Logger2
import app.mapper.api.MapperApi
import app.service.api.device.DeviceInfoService
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Service(cache = 2, function = [DeviceInfoService::class])
class DeviceInfoCollector : MapperApi, Marker {
    /**
     * Needs an Activity whose window and display are available. Serial, baseband, patch, root file
     * check and kernel line fall back to empty or default values, but the screen, refresh-rate and
     * EGL calls have no guard and can throw to the caller.
     */
    override fun collectDeviceInfo(activity: Activity): DeviceInfo {
        // 1. 基础设备信息
        val density = activity.resources.displayMetrics.density.toDouble()
        // The densityDpi number gets a suffix from the first matching density band. Density 2.75
        // passes none of the 1.0, 1.0, 1.5 or 2.0 checks and takes the 3.0 branch. Exactly 1.0
        // takes the second branch, and anything above 3.0 takes the else branch.
        val display = activity.resources.displayMetrics.densityDpi.toString() + when {
            density < 1.000 -> decryptBase64(byteArrayOf(), 145)
            density <= 1.000 -> decryptBase64(byteArrayOf(), 148)
            density <= 1.500 -> NativeStringDecoder.decode(byteArrayOf(), 225)
            density <= 2.000 -> NativeStringDecoder.decode(byteArrayOf(), 3)
            density <= 3.000 -> NativeStringDecoder.decode(byteArrayOf(), 111)
            else -> NativeStringDecoder.decode(byteArrayOf(), 213)
        }

        // 2. 屏幕信息
        val displayMetrics = DisplayMetrics()
        // getRealMetrics reports the full physical display, including system decoration areas, not
        // just the app window.
        activity.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = DisplayMetrics().apply {
            activity.windowManager.defaultDisplay.getRealMetrics(this)
        }.heightPixels
        // Width and height are joined with no separator, so 1080 and 2400 give 10802400.
        val resolution = "$width$height"

        // 3. 刷新率
        val refreshRate = BuilderDecoder.decodeAppend(
            byteArrayOf(), 221,
            StringBuilder().append(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On API 30 and above, a null Activity display falls back to 60. The float
                    // rate is truncated, so 59.94 becomes 59.
                    activity.display?.refreshRate?.toInt() ?: 60
                } else {
                    @Suppress("DEPRECATION")
                    activity.windowManager.defaultDisplay.refreshRate.toInt()
                }
            )
        )

        // 4. 序列号
        val serial = ShellRunner.runCommand(NativeStringDecoder.decode(byteArrayOf(), 135)).orEmpty().takeIf { it.isNotEmpty() }
            ?: ShellRunner.runCommand(decryptBase64(byteArrayOf(), 183)).orEmpty().takeIf { it.isNotEmpty() }
            ?: ShellRunner.runCommand(decryptBase64(byteArrayOf(), 88)).orEmpty()

        // 5. 基带版本
        val baseband = DeviceInfoUtils.getSystemPropertyOrEmpty(NativeStringDecoder.decode(byteArrayOf(), 186)).orEmpty()

        // 6. 安全补丁时间
        val securityPatch = try {
            val patch = Build.VERSION.SECURITY_PATCH
            if (patch.toDoubleOrNull() != null) {
                SimpleDateFormat(decryptBase64(byteArrayOf(), 168), Locale.getDefault())
                    .format(Date(patch.toLong()))
            } else {
                patch
            }
        } catch (e: Exception) {
            // Any failure leaves the patch value empty.
            Logger2.logVerbose("${decryptBase64(byteArrayOf(), 68)}$e")
            ""
        }

        // 7. Root 检测
        val isRoot = Build.TAGS?.contains(decryptBase64(byteArrayOf(), 198)) == true ||
                try {
                    // Root is reported when Build.TAGS contains the decoded marker or the decoded
                    // path exists. Any exception from the file check counts as not rooted.
                    File(decryptBase64(byteArrayOf(), 54)).exists()
                } catch (e: Exception) {
                    Logger2.logVerbose("${decryptBase64(byteArrayOf(), 202)}$e")
                    false
                }

        // 8. EGL 版本
        val eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        // Major and minor versions are written to slots 0 and 1 of the same array. If
        // initialization fails they stay 0, giving "0.0".
        EGL14.eglInitialize(eglDisplay, version, 0, version, 1)
        val glVersion = "${version[0]}.${version[1]}".also {
            // The display is terminated after the string is built, so the connection opened on
            // each call is released.
            EGL14.eglTerminate(eglDisplay)
        }

        // 9. 获取内核版本
        val kernelVersion = try {
            val procVersionFile = File(NativeStringDecoder.decode(byteArrayOf(), 48))
            // Only the first line is kept. An empty file makes readLine return null, the !!
            // throws, and the catch supplies the decoded fallback.
            val reader = BufferedReader(FileReader(procVersionFile))
            reader.readLine().also { reader.close() }!!
        } catch (e: Exception) {
            decryptBase64(byteArrayOf(), 204)
        }

        // Milliseconds since boot, including time spent in deep sleep.
        val upTime = SystemClock.elapsedRealtime()
        val bBandVersion = Build.BOOTLOADER
        val vmVersion = System.getProperty(NativeStringDecoder.decode(byteArrayOf(), 140))
        // Release and codename are only logged and are not stored in the result.
        Logger2.logError(NativeStringDecoder.decode(byteArrayOf(), 9) + Build.VERSION.RELEASE)
        Logger2.logError(NativeStringDecoder.decode(byteArrayOf(), 76) + Build.VERSION.CODENAME)

        // kernelVersion receives the EGL version string and procVersion receives the kernel file
        // line. atLeastO and isTreble both come from the same API 26 check, and tags is always
        // empty.
        return DeviceInfo(
            display = display,
            resolution = resolution,
            refreshRate = refreshRate,
            serial = serial,
            baseband = baseband,
            securityPatch = securityPatch,
            rooted = isRoot,
            kernelVersion = glVersion,
            atLeastO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O,
            procVersion = kernelVersion,
            uptime = upTime,
            tags = "",
            isTreble = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O,
            bootloader = bBandVersion,
            vmVersion = vmVersion,
            vmLibrary = System.getProperty(decryptBase64(byteArrayOf(), 32))
        ).also {
            // Loads a class by decoded name and calls a no-argument method on it, with the Class
            // object as receiver. Any missing class or method, or any invocation error, yields
            // false.
            val reflectedValueMatches = runCatching {
                val clazz = Class.forName(decryptBase64(byteArrayOf(), 37))
                val method = clazz.getMethod(NativeStringDecoder.decode(byteArrayOf(), 66))
                decryptBase64(byteArrayOf(), 130).equals(method.invoke(clazz).toString(), ignoreCase = true)
            }.getOrDefault(false)
            // On a match, buildType gets a fixed decoded value and user comes from the result's
            // readSystemProperty. Otherwise buildType is a decoded prefix plus the result's
            // osVersion.
            if (reflectedValueMatches) {
                it.buildType = decryptBase64(byteArrayOf(), 90)
                it.user = it.readSystemProperty()
            } else {
                it.buildType = NativeStringDecoder.decode(byteArrayOf(), 7) + it.osVersion
            }
        }
    }

    /**
     * Sizes are stored as Formatter strings in the DeviceInfo2 fields assigned below. For example,
     * memory total goes to fingerprint and free memory to bootloader.
     */
    override fun collectMemoryInfo(activity: Context): DeviceInfo2 {
        val deviceInfo2 = DeviceInfo2()
        try {
            // If any step here fails, the remaining memory fields keep their defaults and the
            // storage block still runs.
            val am = activity.getSystemService(NativeStringDecoder.decode(byteArrayOf(), 206)) as ActivityManager
            val memoryInfo: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()
            am.getMemoryInfo(memoryInfo)
            val total = memoryInfo.totalMem
            val available = memoryInfo.availMem
            val used = total - available
            val memoryTotal: String = Formatter.formatFileSize(activity, total)
            val memoryUsed: String = Formatter.formatFileSize(activity, used)
            val memoryFree: String = Formatter.formatFileSize(activity, available)
            deviceInfo2.fingerprint=memoryTotal
            deviceInfo2.bootloader=memoryFree
            deviceInfo2.display=memoryUsed
            // The used share is truncated to a whole percent: 3 GB used of 8 GB gives 37.5, stored
            // as 37. A zero total makes the division NaN, which toInt turns into 0.
            val percent:String = ((used.toDouble() / total)*100).toInt().toString()
            deviceInfo2.host=percent
            // Converts total bytes to GiB. BigDecimal then rounds up, so 7.6 becomes 8, and the
            // decoded suffix is appended.
            var d= total / 1024 / 1024 / 1024.0
            Logger2.logWtf(NativeStringDecoder.decode(byteArrayOf(), 249) + d)
            deviceInfo2.serial=BigDecimal(d).setScale(0, BigDecimal.ROUND_UP).toInt().toString() + NativeStringDecoder.decode(byteArrayOf(), 138)
            deviceInfo2.memoryInfo=memoryInfo
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This block is outside the try, so an exception here reaches the caller.
        val file: File = Environment.getExternalStorageDirectory()
        val path: String = file.absolutePath
        deviceInfo2.board=path
        val total : Long = file.totalSpace
        val free : Long = file.freeSpace
        val used: Long = total - free
        val sdcardTotal: String = Formatter.formatFileSize(activity, total)
        val sdcardUsed: String = Formatter.formatFileSize(activity, used)
        val sdcardFree: String = Formatter.formatFileSize(activity, free)
        deviceInfo2.product=sdcardTotal
        deviceInfo2.model=sdcardFree
        deviceInfo2.manufacturer=sdcardUsed
        // Uses the same truncating percentage as memory. When totalSpace returns 0, the result is
        // NaN and therefore 0.
        val percent2:String = ((used.toDouble() / total)*100).toInt().toString()
        deviceInfo2.hardware=percent2
        // Empty when StorageUsage returns null.
        deviceInfo2.version= StorageUsage.getTotalStorageSize(activity).orEmpty()
        return deviceInfo2
    }

}
