/*
 * Shows a report's start and end times plus a status line fed by a NetworkMonitor tied to the view
 * lifecycle. setupBindings creates the monitor and installs the listener that writes messages into
 * statusView. onResume then reinstalls that listener and fills both time views from the loaded
 * report, unless the view model says the report was already shown or is unavailable.
 * attachLogListener needs setupBindings to have set lifecycleHolder first.
 */
package app.ui.detail

import android.content.Context

import androidx.lifecycle.ViewModelProvider

import com.dlsj.mfwfyjl.R

import app.core.ui.base.BaseBindingFragment
import app.network.monitor.NetworkMonitor
import app.util.text.codec.bytes.ByteStringDecoder
import app.ui.model.Report
import app.ui.model.TimeFormatter
import app.ui.feature.report.binding.DetailBinding
import app.ui.feature.report.viewmodel.DetailViewModel

/**
 * 展示报告的开始、结束时间和状态信息。
 */
class DetailFragment : BaseBindingFragment<DetailBinding, DetailViewModel>(R.layout.h79) {
    /**
     * Lateinit, so reading it before setupBindings runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lifecycleHolder: NetworkMonitor

    override fun createViewModel(): DetailViewModel {
        return ViewModelProvider(this)[DetailViewModel::class.java]
    }

    override fun setupBindings() {
        lifecycleHolder = NetworkMonitor(viewLifecycleOwner)
        val context = binding.root.context
        attachLogListener(context)
    }

    override fun onResume() {
        super.onResume()
        // When isShown() is true, nothing is reloaded and the views keep their current text.
        if (viewModel.isShown()) {
            return
        }
        val context = binding.root.context
        if (!viewModel.isAvailable(context)) {
            return
        }
        attachLogListener(context)
        showTimes(viewModel.loadReport(context))
    }

    private fun attachLogListener(context: Context) {
        // Assigning replaces any earlier listener, so calls from both setupBindings and onResume
        // leave only one, and each message is prefixed with a decoded string.
        lifecycleHolder.statusListener = { message ->
            binding.statusView.text = ByteStringDecoder.decode(byteArrayOf(), 186) + message
        }
    }

    private fun showTimes(report: Report) {
        // Both millisecond values go through the same formatter.
        binding.startTimeView.text = TimeFormatter.format(report.startTimeMillis)
        binding.endTimeView.text = TimeFormatter.format(report.endTimeMillis)
    }
}
