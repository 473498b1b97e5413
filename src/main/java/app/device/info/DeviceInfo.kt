/*
 * Collects device and app facts from system settings, build data, the package manager, telephony
 * and a system class reached by reflection. The object is a process-wide singleton, so its two
 * cache fields are shared by every caller, with no locking. getFormattedTime and getPropertyNumber
 * follow one pattern: read a value through getReflectedString, read a second one only when
 * BuildChecker.isSupported() passes, keep the larger, then cache it. getSecureSettingValue caches
 * through PreferenceStore instead, so its value survives process restarts.
 */
package app.device.info

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import app.ui.storage.PreferenceStore
import app.ui.theme.AbiSelector
import device.probe.BuildChecker
import app.framework.android.base.arch.component.AppContextHolder
import app.util.text.codec.bytes.ByteStringDecoder
import com.oh.xbt.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DeviceInfo {

    /**
     * -1 means nothing cached yet; getPropertyNumber also stores -1 when parsing fails, so a
     * failed lookup is retried on the next call.
     */
    private var cachedNumber: Int = -1
    /**
     * Starts as a decoded marker value; getFormattedTime formats only while the field still equals
     * the marker it compares against.
     */
    private var cachedFormattedTime: String =
        ByteStringDecoder.decode(byteArrayOf(), 163)

    fun getSecureSettingValue(): String {
        val prefs = PreferenceStore
        // An empty stored value triggers a system lookup, whose result is written back so later
        // calls skip the settings query.
        var value = prefs.store().getString(ByteStringDecoder.decode(byteArrayOf(), 235), "")
        if (value.isEmpty()) {
            value = Settings.Secure.getString(
                AppContextHolder.context.contentResolver,
                ByteStringDecoder.decode(byteArrayOf(), 132)
            )
            prefs.store().putString(StringDecoder.decode(byteArrayOf(), 211), value)
        }
        return value
    }

    fun getPrimaryAbi(): String {
        // The decoded fallback is returned only when AbiSelector finds no match in the device's
        // supported ABI list.
        return AbiSelector.select(Build.SUPPORTED_ABIS) ?:
            ByteStringDecoder.decode(byteArrayOf(), 60)
    }

    fun getFormattedTime(): String {
        if (cachedFormattedTime == StringDecoder.decode(byteArrayOf(), 216)) {
            val sdf = SimpleDateFormat(
                ByteStringDecoder.decode(byteArrayOf(), 68),
                Locale.getDefault()
            )
            // A missing or non-numeric property becomes 0, so with no usable value the date
            // formats as the epoch.
            var time = getReflectedString(
                StringDecoder.decode(byteArrayOf(), 66), null
            )
                ?.toLongOrNull() ?: 0L

            // The second value is only considered when the check passes
            if (BuildChecker.isSupported()) {
                val otherTime = getReflectedString(
                    ByteStringDecoder.decode(byteArrayOf(), 222), null
                )
                    ?.toLongOrNull() ?: 0L
                if (otherTime > time) {
                    time = otherTime
                }
            }

            // The property holds seconds and Date expects milliseconds, so for example 1600000000
            // becomes 1600000000000 ms before formatting.
            cachedFormattedTime = sdf.format(Date(time * 1000))
        }
        return cachedFormattedTime
    }

    fun isGlobalSettingEnabled(context: Context): Boolean {
        return try {
            // Only the exact value 1 counts as enabled; 0 or any other number returns false.
            Settings.Global.getInt(
                context.contentResolver,
                ByteStringDecoder.decode(byteArrayOf(), 204)
            ) == 1
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Returns defaultValue when the class or method cannot be found, the call throws, the result
     * is null, or the result is not a String, because all of these land in the Throwable catch or
     * the final return.
     */
    fun getReflectedString(
        key: String?,
        defaultValue: String?
    ): String? {
        try {
            val c =
                Class.forName(StringDecoder.decode(byteArrayOf(), 139))
            val method =
                c.getDeclaredMethod(
                    ByteStringDecoder.decode(byteArrayOf(), 39),
                    String::class.java,
                    String::class.java
                )
            if (method != null) {
                method.isAccessible = true
                // The null receiver works only because the looked-up method is static.
                val result = method.invoke(null, key, defaultValue)
                if (result != null) {
                    return result as String
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return defaultValue
    }

    fun getInstallTime(context: Context): Long {
        val timestamp = try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // firstInstallTime is in milliseconds since the epoch; any lookup failure yields 0.
            packageInfo.firstInstallTime
        } catch (e: Exception) {
            0L
        }
        return timestamp
    }

    fun getSimStateString(context: Context): String {
        // Returns the numeric SIM state constant as text, not a readable name.
        return (context.getSystemService(StringDecoder.decode(byteArrayOf(), 248)) as TelephonyManager)
            .simState.toString()
    }

    fun getPropertyNumber(): Int {
        if (cachedNumber != -1) {
            return cachedNumber
        }
        return try {
            val firstValue = getReflectedString(
                StringDecoder.decode(
                    byteArrayOf(
                        -8, -105, -69, -44, -87, -2, -128, 79,
                        65, 91, 12, -25, -36, -1, -14, 11,
                        -91, 78, -119, -113, 50, 86, -51, 122,
                        35, -8, -38, -54, 54, -9, 93
                    ), 29
                ),
                null
            )
            var number = firstValue
                ?.replace(ByteStringDecoder.decode(byteArrayOf(), 168), "")
                ?.toIntOrNull() ?: -1
            // The second value is only considered when the check passes
            if (BuildChecker.isSupported()) {
                val otherNumber = getReflectedString(
                    ByteStringDecoder.decode(byteArrayOf(), 133),
                    null
                )
                    ?.replace(StringDecoder.decode(byteArrayOf(), 35), "")
                    ?.toIntOrNull() ?: -1
                if (otherNumber > number) {
                    number = otherNumber
                }
            }
            // A failed lookup stores -1 here too, which the check above treats as uncached.
            cachedNumber = number
            number
        } catch (e: Exception) {
            -1
        }
    }
}
