/*
 * Gathers display, graphics, firmware, boot and system-property details into a DeviceInfo, and RAM
 * plus external-storage figures into a BatteryStatus. collectDeviceInfo reads each value on its
 * own, builds the DeviceInfo, and then sets its root fields from the result of one reflective
 * call. collectMemoryStorage fills memory fields inside a try block and storage fields after it.
 * The two methods share no state, so callers may use them in any order.
 */
package app.device.info3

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
import com.oh.xbt.StringDecoder
import app.strings.text.builder.TextBuilder
import app.common.text.codec.impl.TextDecoder
import app.core.callback.DeviceInfoCallback
import app.data.report.BatteryStatus
import app.data.report.DeviceInfo
import app.device.info4.PropertyReader
import app.device.info4.StorageIdentifier
import app.state2.Logger
import app.ui.marker.Marker
import app.service.storage.StorageInfoProvider
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Registers the class with DRouter as a service under the DeviceInfoCallback function type.
 */
@Service(cache = 2, function = [DeviceInfoCallback::class])
class DeviceInfoCollector : Marker, StorageInfoProvider {

    /**
     * Only some reads are wrapped in try blocks: the security patch, the custom-ROM file check,
     * the version-file read and the reflective root check. When one of these fails, its value
     * falls back to a default or empty value while the rest is still collected.
     */
    override fun collectDeviceInfo(activity: Activity): DeviceInfo {

        val densityDpi = activity.resources.displayMetrics.densityDpi
        val density = activity.resources.displayMetrics.density
        // The dpi integer is followed by a suffix picked from the first density bucket that
        // matches. For example, density 2.75 with 440 dpi fails the first four tests, matches the
        // 3.0 branch, and gives "440" plus that branch's text. A density of exactly 1.0 skips the
        // first branch and lands in the second.
        val screenDensity = buildString {
            append(densityDpi)
            append(
                when {
                    density < 1.0 -> StringDecoder.decode(byteArrayOf(), 229)
                    density <= 1.0 -> TextDecoder.decode(byteArrayOf(), 147)
                    density <= 1.5 -> TextDecoder.decode(byteArrayOf(), 42)
                    density <= 2.0 -> TextDecoder.decode(byteArrayOf(), 235)
                    density <= 3.0 -> TextDecoder.decode(byteArrayOf(), 11)
                    else -> StringDecoder.decode(byteArrayOf(), 1)
                }
            )
        }

        // Real metrics cover the whole display, including system bars. Width and height are joined
        // with no separator, so 1080 by 2400 becomes "10802400".
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getRealMetrics(metrics)
        val width = metrics.widthPixels
        val metrics2 = DisplayMetrics()
        activity.windowManager.defaultDisplay.getRealMetrics(metrics2)
        val height = metrics2.heightPixels
        val resolution = width.toString() + "" + height

        // On API 30 and later the rate comes from the activity's display and falls back to 60 when
        // that display is null. Older releases use the default display. toInt truncates, so 59.94
        // becomes 59. TextBuilder.appendDecoded then produces the final string from the builder.
        val screenRefreshRate = TextBuilder.appendDecoded(byteArrayOf(), 199, StringBuilder().apply {
            append(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.display?.refreshRate?.toInt() ?: 60
            } else {
                activity.windowManager.defaultDisplay.refreshRate.toInt()
            })
        })

        val glVendor = PropertyReader.readProperty(TextDecoder.decode(byteArrayOf(), 70)) ?: ""

        // The first non-empty value among three property reads wins, and the result is "" when all
        // three are empty. The result is stored as storageType.
        val glRenderer = if (glVendor.isEmpty()) {
            var tensorG5 = PropertyReader.readProperty(TextDecoder.decode(byteArrayOf(), 100)) ?: ""
            if (tensorG5.isEmpty()) {
                tensorG5 = PropertyReader.readProperty(TextDecoder.decode(byteArrayOf(), 187)) ?: ""
            }
            tensorG5
        } else {
            glVendor
        }

        // A null result from the fallback reader becomes "".
        val gpuArchitecture = PropertyReader.readPropertyFallback(TextDecoder.decode(byteArrayOf(), 54)) ?: ""

        val securityPatch = try {
            val rawPatch = Build.VERSION.SECURITY_PATCH
            var isLong = false
            try {
                rawPatch.toDouble()
                isLong = true
            } catch (_: NumberFormatException){}
            if (isLong){
                val timestamp = rawPatch.toLong()
                SimpleDateFormat(TextDecoder.decode(byteArrayOf(), 119), Locale.getDefault()).format(Date(timestamp))
            } else {
                rawPatch
            }
        } catch (e: Exception) {
            Logger.logError(TextDecoder.decode(byteArrayOf(), 217) +  e)
            ""
        }

        // A null Build.TAGS makes the comparison false, so the file-existence check runs. An
        // exception during that check gives false.
        val hasCustomROM = if (Build.TAGS?.contains(TextDecoder.decode(byteArrayOf(), 179)) == true) true else {
            try { File(StringDecoder.decode(byteArrayOf(), 149)).exists() } catch (e: Exception){
                Logger.logError(StringDecoder.decode(byteArrayOf(), 133) +  e)
                false
            }
        }

        // eglInitialize writes the major version into slot 0 and the minor version into slot 1 of
        // the same array. If initialisation fails, both stay 0 and the result is "0.0". The
        // display is terminated right after the read.
        val eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val versionArray = intArrayOf(0, 0)
        EGL14.eglInitialize(eglDisplay, versionArray, 0, versionArray, 1)
        val versionMajor = versionArray[0]
        val versionMinor = versionArray[1]
        EGL14.eglTerminate(eglDisplay)
        val versionInfo = "$versionMajor.$versionMinor"

        // Set only from the API level: true on API 26 and above. charInfo below uses the same
        // test.
        val isHarmonyOS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        // Only the file's first line is kept. Any exception while opening or reading the file
        // gives the decoded fallback.
        val miuiVersion: String = try {
            val reader = BufferedReader(FileReader(File(StringDecoder.decode(byteArrayOf(), 212))))
            val line = reader.readLine()
            reader.close()
            line
        } catch (_: Exception) {
            TextDecoder.decode(byteArrayOf(), 162)
        }

        // Milliseconds since boot, counting deep sleep.
        val bootDuration = SystemClock.elapsedRealtime()

        val bootloaderVersion: String = Build.BOOTLOADER

        val kernelVersion: String = System.getProperty(TextDecoder.decode(byteArrayOf(), 98))

        Logger.logInfo(TextDecoder.decode(byteArrayOf(), 131) + Build.VERSION.RELEASE)
        Logger.logInfo(TextDecoder.decode(byteArrayOf(), 235) + Build.VERSION.CODENAME)
        val charInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            true
        } else {
            false
        }

        val deviceCharacteristics: String = System.getProperty(StringDecoder.decode(byteArrayOf(), 163))
        var isRoot = false
        // The object is built before the root check, so rootStatus and rootDetail are assigned on
        // the finished instance afterwards.
        val deviceInfo = DeviceInfo(
            screenDensity = screenDensity,
            screenResolution = resolution,
            screenRefreshRate = screenRefreshRate,
            storageType = glRenderer,
            gpuRendererVersion = gpuArchitecture,
            securityPatch = securityPatch,
            hasCustomROM = hasCustomROM,
            openGLVersion = versionInfo,
            isHarmonyOS = isHarmonyOS,
            miuiVersion = miuiVersion,
            bootDuration = bootDuration,
            extraInfo = "",
            publicKeyCertificate = charInfo,
            bootloaderVersion = bootloaderVersion,
            kernelVersion = kernelVersion,
            deviceCharacteristics = deviceCharacteristics
        )
        try {
            // Static no-argument method looked up and invoked by reflection
            val systemPropertyClass =  Class.forName(TextDecoder.decode(byteArrayOf(), 167))
            // The class object is passed as the receiver, which a static method ignores. The
            // result is compared with the decoded text ignoring case. Any Throwable leaves isRoot
            // false.
            val getMethod = systemPropertyClass.getMethod(TextDecoder.decode(byteArrayOf(), 165))
            val result = getMethod.invoke(systemPropertyClass)
            isRoot = TextDecoder.decode(byteArrayOf(), 184).equals(result.toString(), true)
        } catch (_: Throwable) { }

        if (isRoot){
            deviceInfo.rootStatus = StringDecoder.decode(byteArrayOf(), 26)
            // computeRootDetail runs only after every constructor field has been set.
            deviceInfo.rootDetail = deviceInfo.computeRootDetail()
        } else {
            // In the non-root case, the status is a decoded prefix followed by the instance's
            // refreshRate value.
            deviceInfo.rootStatus = TextDecoder.decode(byteArrayOf(), 94) + deviceInfo.refreshRate
        }
        return deviceInfo

    }

    /**
     * The memory block is guarded, so a failure there leaves memory fields unset while the storage
     * fields are still filled.
     */
    override fun collectMemoryStorage(context: Context): BatteryStatus {
        val batteryStatus = BatteryStatus()

        try {
            // A null service is turned into an exception so that the catch below handles it.
            val activityManager = (context.getSystemService(StringDecoder.decode(byteArrayOf(), 222))
                ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 78))) as ActivityManager

            val memInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memInfo)

            val totalMemory = memInfo.totalMem
            val usedMemory = totalMemory - memInfo.availMem
            val formattedTotal = Formatter.formatFileSize(context, totalMemory)
            val formattedUsed = Formatter.formatFileSize(context, usedMemory)
            val formattedAvailable = Formatter.formatFileSize(context, memInfo.availMem)

            batteryStatus.totalMemory = formattedTotal
            batteryStatus.availableMemory = formattedAvailable
            batteryStatus.usedMemory = formattedUsed
            // The percentage truncates, so 5.5e9 used of 8e9 (68.75) gives "68". A zero total
            // gives NaN, which toInt turns into "0".
            batteryStatus.memoryUsagePercent = ((usedMemory.toDouble() / totalMemory.toDouble()) * 100).toInt().toString()
            // The first two divisions are integer divisions. For 7,800,000,000 bytes: 7,617,187,
            // then 7438, then 7438 / 1024.0 ≈ 7.26.
            val totalMemoryGb = totalMemory / 1024 / 1024 / 1024.0
            Logger.logDebug(TextDecoder.decode(byteArrayOf(), 193) + totalMemoryGb)
            // ROUND_UP raises any fraction, so 7.26 becomes 8, while an exact 8.0 stays 8.
            val formattedTotalMemoryGb = BigDecimal(totalMemoryGb).setScale(0, BigDecimal.ROUND_UP).toInt()
            batteryStatus.totalMemoryGb = formattedTotalMemoryGb.toString() + TextDecoder.decode(byteArrayOf(), 245)
            batteryStatus.memoryInfo = memInfo

        } catch (e: Exception) {
            // Only printed; the memory fields keep whatever values were set before the failure.
            e.printStackTrace()
        }

        // 获取存储信息
        val externalStorageDirectory = Environment.getExternalStorageDirectory()
        batteryStatus.externalStoragePath = externalStorageDirectory.absolutePath
        // Both sizes are 0 when the path names no partition. The percentage below then becomes
        // NaN, which toInt turns into "0".
        val totalSpace = externalStorageDirectory.totalSpace
        val freeSpace = externalStorageDirectory.freeSpace
        val usedSpace = totalSpace - freeSpace

        batteryStatus.externalTotal = Formatter.formatFileSize(context, totalSpace)
        batteryStatus.externalFree = Formatter.formatFileSize(context, freeSpace)
        batteryStatus.externalUsed = Formatter.formatFileSize(context, usedSpace)
        batteryStatus.externalUsagePercent = ((usedSpace.toDouble() / totalSpace.toDouble()) * 100).toInt().toString()

        // A null identifier is stored as "".
        batteryStatus.storageIdentifier = StorageIdentifier.identify(context) ?: ""

        return batteryStatus
    }


}
