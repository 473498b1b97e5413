/*
 * Keeps NetworkState.currentNetwork in step with ConnectivityManager callbacks: it is set when a
 * network becomes available and cleared to null when a network is losing, is lost or none is
 * found. Each override logs a decoded tag and message, then calls the base class, and only then
 * updates the field.
 */
package app.network.check

import android.net.ConnectivityManager
import android.net.Network
import app.crypto.strings.decryptBase64
import app.common.util.log.android.debug.Logger2
import com.m.codec.NativeStringDecoder

class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        Logger2.log(NativeStringDecoder.decodeString(byteArrayOf(), 69), decryptBase64(byteArrayOf(), 154))
        super.onAvailable(network)
        NetworkState.currentNetwork = network
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        Logger2.log(NativeStringDecoder.decodeString(byteArrayOf(), 238), NativeStringDecoder.decodeString(byteArrayOf(), 75))
        super.onLosing(network, maxMsToLive)
        // Cleared as soon as a network is losing, before onLost arrives.
        NetworkState.currentNetwork = null
    }

    override fun onLost(network: Network) {
        Logger2.log(decryptBase64(byteArrayOf(), 41), decryptBase64(byteArrayOf(), 150))
        super.onLost(network)
        NetworkState.currentNetwork = null
    }

    override fun onUnavailable() {
        Logger2.log(decryptBase64(byteArrayOf(), 132), decryptBase64(byteArrayOf(), 230))
        super.onUnavailable()
        NetworkState.currentNetwork = null
    }
}
