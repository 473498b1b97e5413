package app.chart.ui

import android.view.View
import app.monitor.viewmodel.MonitorViewModel

/** A click on the monitor page's title reads the connection's details again. */
class ActionClickListener(val fragment: ChartFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        (fragment.viewModel as MonitorViewModel).refresh()
    }
}
