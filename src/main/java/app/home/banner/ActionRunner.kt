/*
 * Handles banner clicks by running the clicked NavItem's own action directly, with no checks
 * added.
 */
package app.home.banner

import app.ui.banner2.BannerImageAdapter
import app.ui.model.item.NavItem

class ActionRunner : BannerImageAdapter.OnBannerClickListener {
    override fun onItemClick(
        item: NavItem
    ) {
        item.action.invoke()
    }
}
