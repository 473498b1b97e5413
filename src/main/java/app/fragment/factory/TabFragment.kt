/*
 * Hosts a tab pager and reports which tab the user is on. onViewCreated sends a startup stats
 * event, then registers the fragment as the pager's selection listener. Each selection opens an
 * analytics page for the tab's name, sends a stats event, asks TabViewModel to track the tab and
 * dispatches a lifecycle event. Unselection and onDestroy close pages. The current tab of
 * binding.content decides which page opens when tabs load and which page closes on destroy.
 */
package app.fragment.factory

import android.os.Bundle
import android.view.View
import app.analytics.facade.AnalyticsManager
import app.bootstrap.AppInitializer
import app.bootstrap.StatsReporter
import app.crypto.strings.decryptBase64
import app.events.log.EventLogger
import app.lifecycle.tracker.LifecycleTracker
import app.state.markers.BaseBindingFragment
import app.tabs.registry.item.BaseItem
import app.tabs.viewmodel.TabViewModel
import app.ui.banner.binding.BaseItemBinding
import com.fennotix.tabs.TabPagerLayout
import com.m.codec.StringDecoder

class TabFragment : BaseBindingFragment<BaseItemBinding, TabViewModel>(),
    TabPagerLayout.TabSelectionListener {
    /**
     * Chooses one of two event and parameter sets, depending on whether AppInitializer reports it
     * is initialized, and sends the chosen set as a one-entry map.
     */
    private fun reportStartup() {
        val eventName: String
        val paramKey: String
        val paramValue: String

        if (AppInitializer.isInitialized()) {
            eventName = StringDecoder.decode(byteArrayOf(), 99)
            paramKey = decryptBase64(byteArrayOf(), 192)
            paramValue = decryptBase64(byteArrayOf(), 51)

        } else {
            eventName = StringDecoder.decode(byteArrayOf(), 44)
            paramKey = decryptBase64(byteArrayOf(), 157)
            paramValue = StringDecoder.decode(byteArrayOf(), 221)

        }

        StatsReporter.report(eventName, mapOf(paramKey to paramValue))
    }

    /**
     * Opens the analytics page before tracking, so the page for the new tab is active when
     * tracking starts.
     */
    override fun onTabSelected2(
        position: Int,
        tab: BaseItem
    ) {
        AnalyticsManager.getInstance().onPageStart(tab.name)

        StatsReporter.report(
            decryptBase64(byteArrayOf(), 71),
            mapOf(
                decryptBase64(byteArrayOf(), 230) to tab.name
            )
        )
        viewModel.trackTab(tab)

        //lifecycle tracker

        if (LifecycleTracker.getInstance().isLogEnabled(decryptBase64(byteArrayOf(), 138))) {
            LifecycleTracker.getInstance().dispatchResumed(
                this,
                StringDecoder.decode(byteArrayOf(), 200),
                EventLogger()
            )
        } else {
            LifecycleTracker.getInstance().dispatchPaused(
                this,
                decryptBase64(byteArrayOf(), 53),
                EventLogger()
            )
        }
    }

    /**
     * Closes the page under the same tab name that onTabSelected2 opened, which keeps start and
     * end calls paired per tab.
     */
    override fun onTabUnselected2(
        position: Int,
        tab: BaseItem
    ) {
        AnalyticsManager.getInstance().onPageEnd(tab.name)
    }

    override fun onTabReselected2(
        position: Int,
        tab: BaseItem
    ) {
    }

    /**
     * This path does not pass through onTabSelected2, so the current tab's page start and tracking
     * are repeated here.
     */
    override fun onTabsLoaded() {
        AnalyticsManager.getInstance()
            .onPageStart(binding.content.currentTab.name)
        viewModel.trackTab(binding.content.currentTab)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the last onPageStart issued for the current tab.
        AnalyticsManager.getInstance()
            .onPageEnd(binding.content.currentTab.name)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reportStartup()
        // The listener is set after reportStartup, so the startup event is always sent before any
        // selection callback can reach this fragment.
        binding.content.setTabSelectionListener(this)
    }

}
