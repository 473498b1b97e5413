/*
 * Passes a banner image click, with the item it was bound to, to the adapter's listener, if one is
 * set.
 */
package app.ui.banner2

import android.view.View
import app.ui.model.item.NavItem

class BannerItemClickListener(val adapter: BannerImageAdapter, val item: NavItem) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.listener?.onItemClick(item)
    }
}
