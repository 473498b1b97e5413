/*
 * Gathers Wi-Fi details (public IP from an HTTP request, SSID, BSSID, gateway, netmask, DNS
 * servers and band support) into a shared list of ItemData rows, then publishes that list through
 * the view model's LiveData. All gathering runs on Dispatchers.Default, and the list is cleared
 * and fully rebuilt before the LiveData is set. When wifiEnabled is false, every field except DNS
 * gets fixed decoded text instead of a real lookup.
 */
package app.monitor.viewmodel

import android.net.DhcpInfo
import app.builder.utils.TextBuilder
import app.crypto.strings.decryptBase64
import app.model.ItemData
import com.m.codec.StringDecoder
import java.math.BigInteger
import java.net.InetAddress
import java.net.UnknownHostException
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * The list passed in is the same object later assigned to historyLiveData, so this loader both
 * fills it and publishes it.
 */
internal class WifiInfoLoader(
    private val viewModel: NetworkStatsViewModel,
    private val items: ArrayList<ItemData>,
    private val wifiEnabled: Boolean,
) {
    suspend fun load() {
        withContext(Dispatchers.Default) {
            // Clearing first stops repeated loads from adding a second set of rows to the same
            // list.
            items.clear()
            val publicIp = if (wifiEnabled) {
                try {
                    // execute() blocks until the response arrives, which is acceptable here
                    // because this runs on Default, not the main thread.
                    val response: Response = OkHttpClient()
                        .newCall(
                            Request.Builder()
                                .url(decryptBase64(byteArrayOf(), 141))
                                .method(StringDecoder.decodeString(byteArrayOf(), 166), null)
                                .build()
                        )
                        .execute()
                    // A non-2xx status gives one decoded fallback, and any thrown exception gives
                    // another, so publicIp is never null.
                    if (response.isSuccessful) {
                        val body: ResponseBody? = response.body
                        // A missing body ends up as the text "null"
                        (body?.string()).toString().trim()
                    } else {
                        decryptBase64(byteArrayOf(), 0)
                    }
                } catch (e: Exception) {
                    StringDecoder.decodeString(byteArrayOf(), 183)
                }
            } else {
                StringDecoder.decodeString(byteArrayOf(), 119)
            }
            val ssid = if (wifiEnabled) {
                viewModel.monitor.getSsid()
            } else {
                StringDecoder.decodeString(byteArrayOf(), 29)
            }
            val bssid = if (wifiEnabled) {
                viewModel.monitor.getBssid()
            } else {
                StringDecoder.decodeString(byteArrayOf(), 88)
            }
            val gateway = if (wifiEnabled) {
                // A null WifiManager throws here, and this block has no catch around it.
                val manager = viewModel.monitor.getWifiManager()!!
                val gatewayAddress = manager.dhcpInfo.gateway
                // DhcpInfo stores the address in host byte order
                val addressBytes = BigInteger.valueOf(
                    (if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) {
                        Integer.reverseBytes(gatewayAddress)
                    } else {
                        gatewayAddress
                    }).toLong()
                ).toByteArray()
                // toByteArray returns the shortest two's-complement form, so the length can differ
                // from 4; getByAddress throws UnknownHostException for lengths it rejects, and the
                // catch supplies a fallback.
                try {
                    InetAddress.getByAddress(addressBytes).toString()
                        .replace(StringDecoder.decodeString(byteArrayOf(), 38), "")
                } catch (e: UnknownHostException) {
                    StringDecoder.decodeString(byteArrayOf(), 156)
                }
            } else {
                StringDecoder.decodeString(byteArrayOf(), 141)
            }
            val netmask = if (wifiEnabled) {
                val monitor = viewModel.monitor
                // This check is separate from wifiEnabled, so an enabled but unavailable Wi-Fi
                // gives an empty netmask.
                if (monitor.isWifiUnavailable()) {
                    ""
                } else {
                    monitor.formatIpAddress(monitor.getWifiManager()!!.dhcpInfo.netmask)
                }
            } else {
                decryptBase64(byteArrayOf(), 220)
            }
            val band = if (wifiEnabled) {
                val monitor = viewModel.monitor
                // When Wi-Fi is unavailable, supports5GHz is treated as false and the non-5 GHz
                // label is chosen.
                val supports5GHz = if (monitor.isWifiUnavailable()) {
                    false
                } else {
                    monitor.getWifiManager()!!.is5GHzBandSupported()
                }
                if (supports5GHz) {
                    StringDecoder.decodeString(byteArrayOf(), 188)
                } else {
                    StringDecoder.decodeString(byteArrayOf(), 48)
                }
            } else {
                decryptBase64(byteArrayOf(), 71)
            }
            val monitor = viewModel.monitor
            // DNS is read even when wifiEnabled is false; it is null when Wi-Fi is unavailable or
            // reading fails, and then no DNS rows are added.
            val dns: ArrayList<String>? = try {
                if (!monitor.isWifiUnavailable()) {
                    val dhcpInfo: DhcpInfo = monitor.getWifiManager()!!.dhcpInfo
                    val dns1 = dhcpInfo.dns1
                    val dns2 = dhcpInfo.dns2
                    // The ints are stored as decimal strings and turned back into ints with toInt
                    // when the rows are built.
                    arrayListOf(dns1.toString(), dns2.toString())
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // On the freshly cleared list, index 0 works like append. The rows are ordered: public
            // IP, SSID, BSSID, gateway, netmask, DNS rows, band.
            items.add(0, ItemData(decryptBase64(byteArrayOf(), 32), publicIp))
            items.add(
                ItemData(
                    title = StringDecoder.decodeString(byteArrayOf(), 166),
                    prefix = ssid,
                    suffix = StringDecoder.decodeString(byteArrayOf(), 237)
                )
            )
            items.add(ItemData(decryptBase64(byteArrayOf(), 71), bssid))
            items.add(ItemData(StringDecoder.decodeString(byteArrayOf(), 162), gateway))
            items.add(ItemData(StringDecoder.decodeString(byteArrayOf(), 75), netmask))
            dns?.forEachIndexed { index, address ->
                val label = TextBuilder.buildIndexedLabel(byteArrayOf(), 170, StringBuilder(), index)
                // A value of 0 means DHCP gave no server in that slot, so fallback text is shown
                // instead of 0.0.0.0.
                val displayAddress = if (address.toInt() == 0) {
                    decryptBase64(byteArrayOf(), 131)
                } else {
                    viewModel.monitor.formatIpAddress(address.toInt())
                }
                items.add(ItemData(label, displayAddress))
            }
            items.add(ItemData(decryptBase64(byteArrayOf(), 68), band))
        }
        // This runs after withContext returns, back on the caller's dispatcher; LiveData.setValue
        // needs the main thread, so load must be called from a main-thread coroutine.
        viewModel.historyLiveData.value = items
    }
}
