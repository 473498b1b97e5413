/*
 * Sets up the list screen by attaching the adapter to the RecyclerView and showing the view
 * model's timer text in the subtitle. ChartNetworkCallback refreshes that subtitle when a network
 * becomes available. Title clicks, loading progress, the shared TimerHolder status and result
 * lists each go to their own listener or observer class. Every observer is bound to
 * viewLifecycleOwner.
 */
package app.chart.ui

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.check.NetworkMonitor2
import app.network.check.TimerHolder
import app.ui.items.SecondaryItemProvider
import app.ui.databinding.MotionListBinding
import app.monitor.viewmodel.MonitorViewModel
import app.ui.base.BindingFragment
import com.dlsj.mfwfyjl.R

class ChartFragment : BindingFragment<MotionListBinding, MonitorViewModel>(R.layout.ndb) {
    companion object {
        const val DEFAULT_POSITION = 0
    }
    val adapter = SecondaryItemProvider()
    /**
     * Shared instance, fetched on first use in initView.
     */
    private val chartModel: TimerHolder by lazy { TimerHolder.getInstance() }
    private lateinit var lifecycleObserver: NetworkMonitor2

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun initView() {
        // Built from viewLifecycleOwner, so it is created here in initView rather than at
        // construction.
        lifecycleObserver = NetworkMonitor2(viewLifecycleOwner)
        binding.itemList.layoutManager = LinearLayoutManager(context)
        binding.itemList.adapter = adapter
        // Throws if timerState holds no value yet.
        binding.subtitleText.text = (viewModel as MonitorViewModel).timerState.value!!.displayText()
        lifecycleObserver.setListener(ChartNetworkCallback(this))
        binding.titleText.setOnClickListener(ActionClickListener(this))
        (viewModel as MonitorViewModel).progress.observe(viewLifecycleOwner, LoadingObserver(this))
        chartModel.statusLiveData.observe(viewLifecycleOwner, TextObserver(this))
        (viewModel as MonitorViewModel).results.observe(viewLifecycleOwner, ListSizeObserver(this))
    }
    override fun createViewModel(): MonitorViewModel = ViewModelProvider(this).get(MonitorViewModel::class.java)
}
