/*
 * Reports the device's connectivity: whether a usable network exists, whether it is Wi-Fi or
 * cellular, a coarse generation code for cellular links, the current SSID, and whether a named
 * interface is up. System services are fetched from AppContext's application on every access and
 * are not cached. On API 29 and newer, the checks read NetworkCapabilities of the active network;
 * older versions use NetworkInfo. The boolean checks catch exceptions and report false.
 */
package app.crypto.cipher

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager

import androidx.annotation.RequiresPermission

import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder

import java.net.NetworkInterface
import java.util.Collections
import java.util.Enumeration

object NetworkUtils {
    /**
     * These are the codes networkClass returns: NONE is 1, the cellular generations are 2 to 5,
     * and WIFI and UNKNOWN come after them.
     */
    const val NETWORK_WIFI: Int = 6
    const val NETWORK_UNKNOWN: Int = 7
    const val NETWORK_2G: Int = 2
    const val NETWORK_4G: Int = 4
    const val NETWORK_5G: Int = 5
    const val NETWORK_3G: Int = 3
    const val NETWORK_NONE: Int = 1


    val wifiSsid: String
        /**
         * 获取当前 Wi-Fi SSID，无连接信息时返回空串。
         */
        get() {
            // Goes through connectionInfo2, so a failed lookup yields an empty string instead of
            // an exception; a null SSID also becomes empty.
            val info: WifiInfo? = connectionInfo2
            if (info == null) return ""
            val ssid: String? = info.ssid
            return stripQuotes(ssid ?: "")
        }

    /**
     * 网络连接是否可用（含移动网络、以太网等）
     */
    fun isNetworkAvailable(): Boolean {
        return try {
            val cm: ConnectivityManager = connectivityManager
            // The active network counts only if it has Wi-Fi, cellular or Ethernet transport, and
            // any other transport gives false. The transport alone is enough; validated internet
            // access is not checked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network: Network? = cm.activeNetwork
                val caps: NetworkCapabilities? = cm.getNetworkCapabilities(network)
                caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            } else {
                // Before API 29, any non-null connected NetworkInfo counts, whatever its type.
                val ni = cm.activeNetworkInfo
                ni != null && ni.isConnected
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 将 IPv4 的32位整型按字节（低字节在前）拼接为字符串。
     */
    fun formatIpAddress(ipAddress: Int): String {
        // Takes bytes from the least significant end: 0x0100A8C0 yields 192, 168, 0 and 1 in that
        // order, joined by three decoded separators.
        return (ipAddress and 0xff).toString() + decryptBase64(
            byteArrayOf(),
            196
        ) +
                ((ipAddress shr 8) and 0xff) + NativeStringDecoder.decodeString(
            byteArrayOf(),
            242
        ) +
                ((ipAddress shr 16) and 0xff) + NativeStringDecoder.decodeString(
            byteArrayOf(),
            188
        ) +
                ((ipAddress shr 24) and 0xff)
    }

    /**
     * 检测名称匹配的网络接口是否已启用且分配了地址（不代表外网可达）。
     */
    fun isNamedInterfaceUp(): Boolean {
        try {
            val interfaces: Enumeration<NetworkInterface?>? =
                NetworkInterface.getNetworkInterfaces()
            // getNetworkInterfaces returns null when the device reports no interfaces, which is
            // treated as no match.
            if (interfaces == null) {
                return false
            }

            for (networkInterface: NetworkInterface? in Collections.list<NetworkInterface?>(
                interfaces
            )) {
                // An interface must be up and hold at least one address before its name is
                // compared.
                if (networkInterface!!.isUp() && networkInterface.interfaceAddresses.size != 0) {
                    // The name is checked against two decoded names, and the first match ends the
                    // scan with true.
                    if (NativeStringDecoder.decodeString(byteArrayOf(), 233) == networkInterface.getName() ||
                        decryptBase64(byteArrayOf(), 76) == networkInterface.getName()
                    ) {
                        return true
                    }
                }
            }
        } catch (ex: Throwable) {
            // Catching Throwable means any failure during enumeration ends in false.
            ex.printStackTrace()
        }
        return false
    }

    val isWifiConnected: Boolean
        /**
         * 是否已连接 Wi-Fi 网络。
         */
        get() {
            return try {
                val cm: ConnectivityManager = connectivityManager
                // On API 29 and newer, this is true when the active network carries Wi-Fi
                // transport, so with several networks only the active one decides.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val network: Network? = cm.activeNetwork
                    val caps: NetworkCapabilities? = cm.getNetworkCapabilities(network)
                    caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                } else {
                    @Suppress("DEPRECATION")
                    val ni = cm.activeNetworkInfo

                    // Older versions also require the legacy type to be TYPE_WIFI.
                    ni != null && ni.isConnected && ni.type == ConnectivityManager.TYPE_WIFI
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

    /**
     * SSID 字符串若被系统包含引号则去掉首尾双引号。
     */
    fun stripQuotes(ssid: String): String {
        // ssid 已确保非空
        return if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            // Drops one quote from each end, so Home wrapped in double quotes becomes Home; a name
            // without surrounding quotes is returned unchanged.
            ssid.substring(1, ssid.length - 1)
        } else ssid
    }


    /**
     * Unlike connectionInfo2, this catches no exception; the result is null when there is no
     * default network.
     */
    val activeNetworkInfo2: NetworkInfo?
        /**
         * 当前默认网络信息（API 29+ 已废弃）。
         */
        get() = connectivityManager.activeNetworkInfo


    val connectionInfo2: WifiInfo?
        /**
         * 当前 Wi-Fi 连接信息，获取失败时返回 null。
         */
        get() {
            return try {
                // Any exception from the service lookup, or from the cast in wifiManager, is
                // caught here and becomes null.
                wifiManager.connectionInfo
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }


    /**
     * Looked up through the application context on every access; the non-null cast throws if the
     * service is absent or has another type.
     */
    val wifiManager: WifiManager
        /**
         * 通过应用级 Context 获取的 Wi-Fi 系统服务。
         */
        get() = AppContext.instance.application.applicationContext.getSystemService(
            NativeStringDecoder.decodeString(
                byteArrayOf(),
                73
            )
        ) as WifiManager

    @get:RequiresPermission("android.permission.READ_PHONE_STATE")
    val networkClass: Int
        /**
         * 当前网络类型；读取蜂窝网络类型需 READ_PHONE_STATE 权限。
         */
        get() {
            // Order matters: availability is checked first, then Wi-Fi, so an available
            // Ethernet-only network falls through to the telephony type.
            if (!isNetworkAvailable()) {
                return NETWORK_NONE
            }

            if (isWifiConnected) {
                return NETWORK_WIFI
            }

            // This lookup and the networkType read are not wrapped in a try, so an exception from
            // them reaches the caller.
            val telephonyManager: TelephonyManager =
                AppContext.instance.application
                    .getSystemService(decryptBase64(byteArrayOf(), 242)) as TelephonyManager
            // Maps raw network type codes to generations: LTE gives NETWORK_4G (4), code 20 gives
            // NETWORK_5G, and the listed 2G and 3G types give 2 and 3. Codes 16 to 19, codes 21 to
            // 25 and any unlisted code give NETWORK_UNKNOWN.
            when (telephonyManager.networkType) {
                21, 22, 23, 24, 25 -> return NETWORK_UNKNOWN
                20 -> return NETWORK_5G
                TelephonyManager.NETWORK_TYPE_GPRS -> return NETWORK_2G
                TelephonyManager.NETWORK_TYPE_EDGE -> return NETWORK_2G
                TelephonyManager.NETWORK_TYPE_CDMA -> return NETWORK_2G
                TelephonyManager.NETWORK_TYPE_1xRTT -> return NETWORK_2G
                TelephonyManager.NETWORK_TYPE_IDEN -> return NETWORK_2G
                TelephonyManager.NETWORK_TYPE_UMTS -> return NETWORK_3G
                TelephonyManager.NETWORK_TYPE_EVDO_0 -> return NETWORK_3G
                TelephonyManager.NETWORK_TYPE_EVDO_A -> return NETWORK_3G
                TelephonyManager.NETWORK_TYPE_HSDPA -> return NETWORK_3G
                TelephonyManager.NETWORK_TYPE_HSUPA -> return NETWORK_3G
                TelephonyManager.NETWORK_TYPE_HSPA -> return NETWORK_3G
                TelephonyManager.NETWORK_TYPE_EVDO_B -> return NETWORK_3G
                TelephonyManager.NETWORK_TYPE_EHRPD -> return NETWORK_3G
                TelephonyManager.NETWORK_TYPE_HSPAP -> return NETWORK_3G
                TelephonyManager.NETWORK_TYPE_LTE -> return NETWORK_4G
                TelephonyManager.NETWORK_TYPE_UNKNOWN -> return NETWORK_UNKNOWN
                19 -> return NETWORK_UNKNOWN
                16 -> return NETWORK_UNKNOWN
                17 -> return NETWORK_UNKNOWN
                18 -> return NETWORK_UNKNOWN
            }
            return NETWORK_UNKNOWN
        }

    val isMobileConnected: Boolean
        /**
         * 是否已连接蜂窝移动网络数据。
         */
        get() {
            return try {
                val cm: ConnectivityManager = connectivityManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val network: Network? = cm.activeNetwork
                    val caps: NetworkCapabilities? = cm.getNetworkCapabilities(network)
                    // Same shape as isWifiConnected, but it tests for cellular transport, or for
                    // TYPE_MOBILE before API 29.
                    caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                } else {
                    @Suppress("DEPRECATION")
                    val ni = cm.activeNetworkInfo
                    ni != null && ni.isConnected && ni.type == ConnectivityManager.TYPE_MOBILE
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }


    /**
     * Fetched from the application itself rather than its applicationContext, on every access,
     * with the same throwing non-null cast as wifiManager.
     */
    val connectivityManager: ConnectivityManager
        get() = AppContext.instance.application.getSystemService(
            NativeStringDecoder.decodeString(
                byteArrayOf(),
                225
            )
        ) as ConnectivityManager
}
