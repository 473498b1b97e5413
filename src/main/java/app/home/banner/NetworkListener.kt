package app.home.banner

import android.net.Network
import app.network.check.NetworkMonitor2

class NetworkListener(
    private val context: BannerHomeFragment
) : NetworkMonitor2.Listener {
    override fun onNetworkAvailable(network: Network) {
        context.bindState(context.binding, true)
    }

    override fun onNetworkLost(network: Network) {
        context.bindState(context.binding, false)
    }
}
