package app.ui.list.provider

import app.databinding.DownloadItemBinding
import app.ui.adapter.RecyclerAdapter
import app.ui.list.model.DownloadItemModel
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dlsj.mfwfyjl.R

/** 下载进度条数据提供者 */
class DownloadProgressProvider : RecyclerAdapter(R.layout.`f2x`) {
	/**
	 * Fills a download row's icon, name, description, progress bar and percent label from the
	 * model.
	 */
	override fun convert(holder: BaseViewHolder, item: Any) {
		item as DownloadItemModel
		val binding = (holder as BaseDataBindingHolder<*>).dataBinding as DownloadItemBinding? ?: return

		binding.iconView.setImageResource(item.iconRes)
		binding.nameView.text = item.name
		binding.descView.text = item.description
		binding.progressBar.progress = item.progress
		// Progress 45 shows as "45%", with no clamping or rounding.
		binding.percentView.text = item.progress.toString() + "%"
	}
}
