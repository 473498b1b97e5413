/*
 * Binds ItemData rows into a data-binding layout, showing the title and, in content, prefix
 * followed by suffix, so "$" and "5" show "$5".
 */
package app.ui.items

import app.model.ItemData
import app.ui.adapter.RecyclerAdapter
import app.ui.databinding.TextItemBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dlsj.mfwfyjl.R

class TextItemProvider: RecyclerAdapter(R.layout.fkn) {



    override fun convert(holder: BaseViewHolder, item: Any) {
        val viewHolder = holder as BaseDataBindingHolder<*>
        // This cast throws if the item is not ItemData; a null binding leaves both views unset.
        val itemData = item as ItemData
        val binding = viewHolder.dataBinding as TextItemBinding?
        if (binding != null) {
            binding.title.text = itemData.title
            binding.content.text = itemData.prefix + itemData.suffix
        }

    }


}
