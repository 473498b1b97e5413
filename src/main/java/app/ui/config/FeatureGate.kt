/*
 * Holds an on/off flag in a view model, and checks usage-stats permission and queries usage
 * through NetworkUsage.
 */
package app.ui.config

import android.content.Context
import app.network.usage.NetworkUsage as NetworkUsageTracker
import app.network.usage.PageStats
import app.viewmodel.BaseViewModel

class FeatureGate : BaseViewModel() {
    private var enabled = false

    /**
     * The flag is set before the query, so it stays true even if the query throws.
     */
    fun activate(context: Context): PageStats {
        enabled = true
        return NetworkUsageTracker.queryUsage(context)
    }

    fun setEnabled(value: Boolean) { enabled = value }
    fun isEnabled() = enabled
    fun isAvailable(context: Context): Boolean = NetworkUsageTracker.hasUsageStatsPermission(context)
}
