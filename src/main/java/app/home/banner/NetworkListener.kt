/*
 * Relays NetworkMonitor2 callbacks to the fragment's binding, passing true when a network becomes
 * available and false when it is lost.
 */
package app.home.banner

import android.net.Network
import app.network.check.NetworkMonitor2

class NetworkListener(
    private val context: BannerHomeFragment
) : NetworkMonitor2.NetworkListener {
    override fun onNetworkAvailable(network: Network) {
        with(context) { binding.bindState(true) }
    }

    override fun onNetworkLost(network: Network) {
        with(context) { binding.bindState(false) }
    }
}
