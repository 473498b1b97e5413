/*
 * Binds a two-line text row: the title, then the subtitle and detail, with extra styling on the
 * subtitle, aligned left or right by row position.
 */
package app.ui.list.provider

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import app.crypto.strings.decryptBase64
import app.databinding.AlignedTextItemBinding
import app.text.span.SpannedTextBuilder
import app.ui.adapter.RecyclerAdapter
import app.ui.list.model.ListItemModel
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dlsj.mfwfyjl.R

/** 文本对齐数据提供者 */
class AlignedTextProvider : RecyclerAdapter(R.layout.`egb`) {
	override fun convert(holder: BaseViewHolder, item: Any) {
		item as ListItemModel
		// Returns without binding when the holder carries no binding of this type.
		val binding = (holder as BaseDataBindingHolder<*>).dataBinding as AlignedTextItemBinding? ?: return
		val rawText = "${item.title}\n${item.subtitle}${item.detail}"

		binding.textView.text = SpannedTextBuilder().apply {
			appendText(rawText)
			setSize(14, item.subtitle)
			// The colour comes from a decrypted string, and if parsing it throws, the view's
			// current text colour is kept.
			setColor(runCatching { Color.parseColor(
				decryptBase64(
					byteArrayOf(), 25
				)
			) }.getOrDefault(binding.textView.currentTextColor), item.subtitle)

			setStyle(Typeface.BOLD, item.subtitle)
		}.result

		// Alternates alignment: position 0 gives 1, which is odd, so START, and position 1 gives
		// END.
		if ((holder.adapterPosition + 1) % 2 != 0) {
			binding.container.gravity = Gravity.START
		} else {
			binding.container.gravity = Gravity.END
		}
	}
}
