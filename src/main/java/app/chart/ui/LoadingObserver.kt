package app.chart.ui

import android.view.View
import androidx.lifecycle.Observer

/** Shows the monitor page's loading mark while the connection's details are being read. */
class LoadingObserver(val fragment: ChartFragment) : Observer<Boolean> {
    override fun onChanged(loading: Boolean) {
        fragment.binding.iconImage.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
