/*
 * Supplies ViewPager2 pages from a list of BaseItem, using each item's cached fragment when it has
 * one and creating a new fragment otherwise. Calling update replaces the whole list and asks the
 * pager to rebind every page.
 */
package app.ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.tabs.registry.item.BaseItem

internal class TabPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    private val items: MutableList<BaseItem> = mutableListOf()

    override fun createFragment(position: Int): Fragment {
        return items[position].cachedFragment() ?: items[position].newFragment()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    val list: List<BaseItem>
        get() = items

    fun update(list: List<BaseItem>?) {
        items.clear()
        // A null or empty list leaves the pager with zero pages.
        if (!list.isNullOrEmpty()) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }
}
