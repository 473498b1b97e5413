/*
 * Shows the receive and send speeds on the speed-chart page: two fixed rows are titled, the list
 * is wired to the adapter, and a ChartDataObserver follows the monitor's samples for the view's
 * lifetime. The monitor's timer is started only while the monitor holds none, and it is cancelled
 * and cleared when the view is destroyed.
 */
package app.chart.ui

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.ItemData
import app.monitor.viewmodel.NetworkStatsViewModel
import app.network.check.TrafficTimerJob
import app.ui.base.BindingFragment
import app.ui.databinding.SpeedChartBinding
import app.ui.items.TextItemProvider
import com.dlsj.mfwfyjl.R

/** The speed-chart page: the receive and send speeds that the traffic timer samples each second, as two rows and two charts. */
class GridListFragment : BindingFragment<SpeedChartBinding, NetworkStatsViewModel>(R.layout.awd) {
    /**
     * Index 0 is the receive row and index 1 the send row; initView dereferences both with !!, so
     * the array must keep two non-null entries.
     */
    val items = arrayOf<ItemData?>(ItemData(), ItemData())
    val adapter = TextItemProvider()

    override fun createViewModel(): NetworkStatsViewModel = ViewModelProvider(this)[NetworkStatsViewModel::class.java]

    override fun initView() {
        items[0]!!.title = getString(R.string.tools5_speed_receive)
        items[1]!!.title = getString(R.string.tools5_speed_send)
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = adapter
        binding.headerBinding.closeButton.setOnClickListener(CloseClickListener(this))
        val monitor = viewModel.monitor
        monitor.samples.observe(viewLifecycleOwner, ChartDataObserver(this))
        // With a period of 1000L, samples come once per second; the null check keeps a second
        // timer from starting.
        if (monitor.timer == null) TrafficTimerJob(monitor, 1000L).start()
    }

    override fun onDestroyView() {
        viewModel.monitor.timer?.cancel()
        // Clearing the field lets the next initView start a fresh timer.
        viewModel.monitor.timer = null
        super.onDestroyView()
    }
}
