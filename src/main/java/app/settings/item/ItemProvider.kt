/*
 * Binds each TabConfig row in a recycler list by filling the title, subtitle, tag, icon and
 * selection marker. A view the layout lacks is simply skipped.
 */
package app.settings.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.adapter.RecyclerAdapter
import ui.tab.option.TabConfig
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dlsj.mfwfyjl.R

class ItemProvider(layout: Int) : RecyclerAdapter(layout) {

    override fun convert(
        helper: BaseViewHolder, item: Any
    ) {
        // Every item must be a TabConfig; anything else throws ClassCastException.
        val item = item as TabConfig
        val parent = helper.itemView
        parent.findViewById<TextView>(R.id.title)?.let {
            it.text = item.title
        }
        parent.findViewById<TextView>(R.id.fx4)?.let {
            // Text is set even when the view is hidden, so a recycled row never keeps a previous
            // item's subtitle.
            it.visibility = if (item.subtitle.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            it.text = item.subtitle
        }
        parent.findViewById<TextView>(R.id.r69)?.let {
            it.visibility = if (item.tag.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            it.text = item.tag
        }
        parent.findViewById<ImageView>(R.id.hoc)?.let {
            // A zero index hides the icon; any other value is passed on as a drawable resource id.
            it.visibility = if (item.index == 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
            it.setImageResource(item.index)
        }
        parent.findViewById<ImageView>(R.id.dpo)?.let {
            // The marker shows only for a selected item and is hidden otherwise.
            it.visibility = if (item.selected) View.VISIBLE else View.GONE
        }
    }
}
