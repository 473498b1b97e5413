/*
 * Binds NamedValue rows into a two-text data-binding layout, putting the key in secondText and the
 * value in firstText.
 */
package app.ui.items

import app.ui.adapter.RecyclerAdapter
import app.ui.databinding.DualTextBinding
import app.ui.model.item.NamedValue
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dlsj.mfwfyjl.R

class SecondaryItemProvider: RecyclerAdapter(R.layout.x13) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // These casts throw if the holder is not a data-binding holder or the item is not a
        // NamedValue; a null binding skips the row.
        val viewHolder = holder as BaseDataBindingHolder<*>
        val itemData = item as NamedValue
        val binding = viewHolder.dataBinding as DualTextBinding?
        if (binding != null) {
            binding.secondText.text = itemData.key
            binding.firstText.text = itemData.value
        }

    }
}
