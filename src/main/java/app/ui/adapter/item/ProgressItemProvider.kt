/*
 * Fills list rows from DownloadItem entries using data binding. Each row's holder and item are
 * cast to their expected types, and the bound views show the item's icon, title, subtitle and
 * progress.
 */
package app.ui.adapter.item

import app.ui.adapter.action.DownloadItem
import app.ui.binding.linear.ProgressItemBinding
import app.widget.list.adapter.base.BaseBindingListAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dlsj.mfwfyjl.R

class ProgressItemProvider : BaseBindingListAdapter(
    R.layout.wdo
) {

    override fun convert(
        holder: BaseViewHolder,
        item: Any
    ) {
        val dataHolder = holder as BaseDataBindingHolder<*>
        val data = item as DownloadItem
        // If the holder is not a data-binding holder, or the item is not a DownloadItem, the casts
        // above throw. A null binding just leaves the row unfilled.
        val binding = dataHolder.dataBinding as ProgressItemBinding?
        binding?.apply {
            icon.setImageResource(data.iconRes)
            title.text = data.title
            subtitle.text = data.subtitle
            progressBar.progress = data.progress
            // The bar and the label share one value, so a progress of 42 shows as "42%".
            percentText.text = "${data.progress}%"
        }

    }
}
