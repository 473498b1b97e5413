/*
 * Handles network changes for ChartFragment: when a network becomes available it rewrites the
 * subtitle from the view model's timer state, and when one is lost it shows a toast.
 */
package app.chart.ui

import android.net.Network
import app.network.check.NetworkMonitor2
import app.monitor.viewmodel.MonitorViewModel
import app.crypto.strings.decryptBase64
import app.util.Logger2

class ChartNetworkCallback(val chartFragment: ChartFragment) : NetworkMonitor2.NetworkListener {
    override fun onNetworkAvailable(network: Network) {
        chartFragment.binding.subtitleText.text =
            (chartFragment.viewModel as MonitorViewModel).timerState.value!!.displayText()
    }

    /**
     * Only a toast; the subtitle keeps its last text.
     */
    override fun onNetworkLost(network: Network) {
        Logger2.toast(decryptBase64(byteArrayOf(), 44))
    }
}
