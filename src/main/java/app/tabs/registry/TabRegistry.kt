/*
 * Combines four built-in tab services with tabs registered at runtime. It hides tabs whose
 * visibilityMode conflicts with a launch feature flag and exposes one shared registry through its
 * companion.
 */
package app.tabs.registry

import app.binding.mapper2.FragmentTabService
import app.binding3.PromoTabEntry
import app.consent.LaunchConditions
import app.network.usage.page.PageService
import app.tabs.registry.item.BaseItem
import app.ui.service.HomeTabService

class TabRegistry(){
    private val tabs: MutableList<BaseItem> =  mutableListOf()

    /**
     * The built-in tabs are new instances on each call and come before registered tabs. For
     * example, a tab with mode 1 is dropped while the feature is enabled, a tab with mode 2 is
     * dropped while it is disabled, and any other mode always stays.
     */
    fun getVisibleTabs(): List<BaseItem> {
        val defaultTabs = createDefaultTabs() + tabs
        return defaultTabs.filterNot { tab ->
            isTabHidden(tab)
        }
    }
    /*
        Checks if the tab is hidden
     */
    private fun isTabHidden(tab: BaseItem) : Boolean {

        return (tab.visibilityMode == 1 && LaunchConditions.isFeatureEnabled()) ||
                (tab.visibilityMode == 2 && !LaunchConditions.isFeatureEnabled())
    }

    fun registerTab(tab: BaseItem){
        // There is no duplicate check, so a tab added twice is listed twice.
        tabs.add(tab);
    }

    fun createDefaultTabs() : List<BaseItem> {
        return arrayListOf(
                HomeTabService(),
                PageService(),
                FragmentTabService(),
                PromoTabEntry()
        )
    }
    companion object Holder {
        @JvmField
        val INSTANCE_HOLDER = Holder

        /**
         * A default lazy is synchronized, so one registry is built on first access even across
         * threads. lazyInstance returns that same object.
         */
        val instance: TabRegistry by lazy {
            TabRegistry()
        }

        val lazyInstance: TabRegistry get() = instance
    }
}
