package app.tabs.viewmodel

import app.state.markers.BaseViewModel
import app.tabs.registry.item.BaseItem
import app.ui.fragment.click.FragmentClickTracker

/**
 * Starts click tracking for a tab's fragment and clears tracking when the view model is cleared.
 */
class TabViewModel : BaseViewModel() {
    
    fun trackTab(tab: BaseItem) {
        // tabs of these item types are not tracked
        if (tab.itemType != 90100 && tab.itemType != 90200 && tab.itemType != 90300) {
            val fragment = tab.fragment
            // Tabs with no fragment are skipped silently, including tabs whose createFragment
            // failed in TabHelper.
            if (fragment != null) {
                FragmentClickTracker.startTracking(fragment, tab.name)
            }
        }
    }
    
    override fun onCleared() {
        super.onCleared()
        FragmentClickTracker.clearTracking()
    }
}
