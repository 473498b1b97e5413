/*
 * Shows a list row as an icon plus subtitle, taking the image resource from the model's position
 * field.
 */
package app.ui.list.provider

import app.databinding.ImageTextItemBinding
import app.ui.adapter.RecyclerAdapter
import app.ui.list.model.ListItemModel
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dlsj.mfwfyjl.R

/** 图文展示数据提供者 */
class ImageTextProvider : RecyclerAdapter(R.layout.`ab0`) {
	override fun convert(holder: BaseViewHolder, item: Any) {
		item as ListItemModel
		val binding = (holder as BaseDataBindingHolder<*>).dataBinding as ImageTextItemBinding? ?: return

		// The position value is passed straight through as a drawable resource ID.
		binding.iconView.setImageResource(item.position)
		binding.subtitleView.text = item.subtitle
	}
}
