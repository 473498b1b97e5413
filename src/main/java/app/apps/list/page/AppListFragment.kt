/*
 * Lists apps by usage. On resume, the view model decides whether data is available. If it is not,
 * a grant prompt and button are shown. If it is, activate supplies PageStats, whose items are
 * sorted and handed to AppListAdapter. The grant button starts an activity using a decoded intent
 * action.
 */
package app.apps.list.page

import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.usage.PageStats
import app.apps.list.adapter.AppListAdapter
import app.apps.list.usage.databinding.AdProvider
import app.ui.config.FeatureGate
import app.crypto.strings.codec.impl.StringCipher
import app.ui.base.BindingFragment
import com.dlsj.mfwfyjl.R

class AppListFragment :
    BindingFragment<AdProvider, FeatureGate>(R.layout.bn4) {

    private val adapter by lazy { AppListAdapter() }

    override fun createViewModel(): FeatureGate =
        ViewModelProvider(this)[FeatureGate::class.java]

    override fun initView() = binding.run {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter       = adapter

        grantButton.setOnClickListener {
            val intent = Intent(StringCipher.decryptBase64(byteArrayOf(), 242))
            it.context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // When isEnabled is true, the screen keeps whatever it last showed and nothing is
        // refreshed.
        if (viewModel.isEnabled()) return

        val ctx       = binding.root.context
        val available = viewModel.isAvailable(ctx)

        // Visibility is set before loading, so the prompt is hidden exactly when data is available
        // and shown otherwise.
        setEmptyState(!available)
        if (available) showSortedApps(viewModel.activate(ctx))
    }

    // ── private helpers ───────────────────────────────────────────────────

    private fun setEmptyState(empty: Boolean) = with(binding) {
        grantButton.isVisible = empty
        grantPrompt.isVisible = empty
    }

    private fun showSortedApps(stats: PageStats) {
        // Items are ordered by readTimestamp from largest to smallest, so values 300, 50 and 1200
        // are listed as 1200, 300, 50.
        val sorted = stats.items.sortedByDescending { it.readTimestamp() }
        adapter.submitList(sorted)
    }
}
