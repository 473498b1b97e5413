/*
 * Shows overall totals and a live status line. initView creates a NetworkMonitor2 bound to the
 * view lifecycle and installs its callback. When the view model is not enabled and reports data
 * available, onResume reinstalls the callback and writes the PageStats size and offset through
 * SizeFormatter.
 */
package app.apps.list.page

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.network.usage.PageStats
import app.network.usage.SizeFormatter
import app.apps.list.usage.databinding.AppOverviewBinding
import app.ui.config.FeatureGate
import net.syrovel.NetworkMonitor2
import app.ui.base.BindingFragment
import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder

class AppOverviewFragment :
    BindingFragment<AppOverviewBinding, FeatureGate>(R.layout.yt) {

    private lateinit var helper: NetworkMonitor2

    override fun createViewModel(): FeatureGate =
        ViewModelProvider(this)[FeatureGate::class.java]

    override fun initView() {
        // helper is lateinit, so it must be assigned here before bindCallback reads it, since
        // reading it unassigned throws.
        helper = NetworkMonitor2(viewLifecycleOwner)
        bindCallback(binding.root.context)
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.isEnabled()) return

        val ctx = binding.root.context
        if (viewModel.isAvailable(ctx)) {
            bindCallback(ctx)
            bindInfo(viewModel.activate(ctx))
        }
    }

    // ── private helpers ───────────────────────────────────────────────────

    private fun bindCallback(ctx: Context) {
        // Assigning the callback replaces any earlier one. Repeated calls from onResume therefore
        // leave a single handler, which writes each value after a decoded prefix.
        helper.callback = { bytes ->
            binding.statusText.text = NativeStringDecoder.decodeString(byteArrayOf(), 143) + bytes
        }
    }

    private fun bindInfo(stats: PageStats) {
        binding.sizeText.text   = SizeFormatter.format(stats.size)
        binding.offsetText.text = SizeFormatter.format(stats.offset)
    }
}
