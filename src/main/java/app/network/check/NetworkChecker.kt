package app.network.check

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.m.codec.StringDecoder

/**
 * Network availability and connection type checking utilities.
 *
 * Provides methods for checking network connectivity status
 * and whether the active connection is WiFi.
 */
object NetworkChecker {

    // ═══════════════════════════════════════════════════════════════════
    // WiFi Check
    // ═══════════════════════════════════════════════════════════════════

    /**
     * Check if the current active connection is WiFi.
     *
     * Uses API-level aware network capability checks:
     * - API 29+: Uses [NetworkCapabilities] with transport type detection
     * - API 28-: Falls back to legacy [ConnectivityManager.getActiveNetworkInfo]
     * - WiFi check only (doesn't ensure full network connectivity)
     *
     * @param network Specific network to check; if null, the active network is used,
     * or else the network tracked by the WiFi network callback
     * @return true if connected via WiFi, false otherwise
     */
    @Suppress("DEPRECATION")
    fun isWifi(context: Context, network: Network?): Boolean {
        val connMgr = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val net = network
                ?: connMgr.activeNetwork
                ?: run {
                    // No active network: start tracking WiFi networks once and use the last one seen
                    val alreadyStarted = !NetworkState.started.compareAndSet(false, true)
                    if (!alreadyStarted) {
                        val req = NetworkRequest.Builder()
                            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                            .build()
                        val callback = NetworkStateCallback()
                        try {
                            NetworkState.connectivityManagerLazy.value
                                .registerNetworkCallback(
                                    req,
                                    callback
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    NetworkState.currentNetwork ?: return false
                }

            val caps = connMgr.getNetworkCapabilities(net)
            caps?.let {
                when {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectivityManager.TYPE_WIFI
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectivityManager.TYPE_MOBILE
                    it.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> ConnectivityManager.TYPE_BLUETOOTH
                    it.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> ConnectivityManager.TYPE_VPN
                    else -> null
                }
            }
        } else {
            connMgr.activeNetworkInfo.let {
                if (it != null) it.type else null
            }
        } == ConnectivityManager.TYPE_WIFI
    }

    // ═══════════════════════════════════════════════════════════════════
    // Network Available Check
    // ═══════════════════════════════════════════════════════════════════

    /**
     * Check if any network connection is available.
     *
     * Uses API-level aware network capability checks:
     * - API 29+: Checks [NetworkCapabilities] for Cellular/WiFi/Ethernet transport
     * - API 28-: Falls back to legacy [ConnectivityManager.getActiveNetworkInfo]
     *
     * @param network Not used; the active network is always checked
     * @return true if a valid network connection exists, false otherwise or on any error
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context, network: Network?): Boolean {
        return try {
            val connMgr = context.getSystemService(StringDecoder.decodeString(byteArrayOf(), 250)) as ConnectivityManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val caps = connMgr.getNetworkCapabilities(connMgr.activeNetwork)
                caps?.let {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
            } else {
                (connMgr.activeNetworkInfo?.isConnected == true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
