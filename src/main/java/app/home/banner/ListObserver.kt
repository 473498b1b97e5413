/*
 * Receives a list from observed data, hands it to the fragment's grid adapter, and then may
 * refresh the banner's status text. Everything it touches is reached through the
 * BannerHomeFragment it was built with.
 */
package app.home.banner

import androidx.lifecycle.Observer
import app.monitor.viewmodel.NetworkStatsViewModel
import app.network.check.ConnectionTypeNames
import app.network.check.NetworkChecker
import app.ui.databinding.BannerBindingBase
import app.ui.items.TextItemProvider

class ListObserver(
    private val context: BannerHomeFragment
) : Observer<Any?> {

    override fun onChanged(
        value: Any?
    ) {
        // Any non-list value, null included, fails this cast and throws ClassCastException.
        val data = value as List<*>
        val gridAdapter = context.gridAdapter.value as TextItemProvider
        gridAdapter.setItems(data)
        val activity = context.requireActivity()
        // The status text changes only when the fragment's required connection type is reported
        // available; otherwise the previous text stays.
        if (NetworkChecker.isNetworkAvailable(activity, context.getConnectionConfig().requiredType)) {
            val networkType = (context.viewModel as NetworkStatsViewModel).getMonitor().currentType()
            (context.requireViewBinding() as BannerBindingBase).statusText.text =
                ConnectionTypeNames.toDisplayName(networkType)
        }
    }
}
