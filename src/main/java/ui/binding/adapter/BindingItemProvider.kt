/*
 * Fills a list row from a ListItem through its data binding, setting the title and a subtitle
 * built from two joined fields.
 */
package ui.binding.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dlsj.mfwfyjl.R
import ui.adapter.BaseItemProvider
import ui.binding.layout.ItemBinding
import ui.model.ListItem

/**
 * Binds a [ListItem] to its data-bound row layout.
 */
class BindingItemProvider : BaseItemProvider(R.layout.j_i) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val binding = (holder as BaseDataBindingHolder<*>).dataBinding as ItemBinding?
        val listItem = item as ListItem
        // A holder with no data binding is left unchanged instead of failing.
        if (binding != null) {
            binding.titleView.text = listItem.title
            binding.subtitleView.text = listItem.prefix + listItem.suffix
        }
    }
}
