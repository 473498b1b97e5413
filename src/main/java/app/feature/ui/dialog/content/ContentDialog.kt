/*
 * Shows a full-screen dialog with a toolbar whose body is a child fragment built from three
 * strings taken from the fragment arguments. When the activity is created, the window is set up,
 * the title, subtitle and footer are read with empty defaults, the toolbar gets the title and a
 * close action, and the child fragment is added into the inflated layout's container. Views looked
 * up by id are kept in a map that is emptied when the view is destroyed.
 */
package app.feature.ui.dialog.content

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.ui.dialog.BaseDialogFragment
import com.dlsj.mfwfyjl.R
import com.oh.xbt.StringDecoder
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import app.page.common.detail.factory.ContentFragmentFactory
import app.feature.ui.databinding.OptionsDialogBinding as DialogContentBinding
import app.feature.ui.window.WindowUtils
import app.util.text.codec.bytes.ByteStringDecoder

open class ContentDialog : BaseDialogFragment() {
	/**
	 * Maps view ids to views already found, so repeated lookups skip findViewById; it is cleared
	 * in onDestroyView so views from a destroyed hierarchy are not handed out again.
	 */
	private val viewCache = mutableMapOf<Int, View>()

	private lateinit var binding: DialogContentBinding

	@JvmField var title: String = ""
	@JvmField var subtitle: String = ""
	@JvmField var footer: String? = ""

	override fun getDialogWidth(): Int {
		return FrameLayout.LayoutParams.MATCH_PARENT
	}

	override fun getDialogHeight(): Int {
		return FrameLayout.LayoutParams.MATCH_PARENT
	}

	override fun getTheme(): Int {
		return R.style.ccj
	}

	override fun getBackgroundDrawable(): Drawable {
		return ResourcesCompat.getDrawable(resources, android.R.color.white, null)!!
	}

	override fun getGravity(): Int {
		return 49
	}

	override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
		binding = DialogContentBinding.inflate(inflater, container, false)
		return binding
	}

	override fun clearViewCache() {
		viewCache.clear()
	}

	/**
	 * Misses are not stored: when there is no view yet or the id is not found, null is returned
	 * and the next call searches again.
	 */
	override fun findViewByIdCached(@IdRes id: Int): View? {
		var cachedView = viewCache[id]
		if (cachedView == null) {
			cachedView = view?.findViewById(id)
			if (cachedView != null) {
				viewCache[id] = cachedView
			}
		}
		return cachedView
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		dialog?.window?.let { WindowUtils.setupWindow(it) }
		title = arguments?.getString(ByteStringDecoder.decode(byteArrayOf(), 58), "").orEmpty()
		subtitle = arguments?.getString(ByteStringDecoder.decode(byteArrayOf(), 108), "").orEmpty()
		footer = arguments?.getString(StringDecoder.decode(byteArrayOf(), 239), "").orEmpty()
		binding?.apply {
			toolbar.setTitle(title)
			toolbar.setNavigationOnClickListener {
				dismiss()
			}
		}
		// The title is passed as the content text and the subtitle as the summary text, with a
		// null footer turned into an empty string.
		val fragment = ContentFragmentFactory.newFragment(
			requireContext(),
			ContentFragmentFactory.Params(
				summaryText = subtitle,
				contentText = title,
				footerText = footer ?: ""
			)
		)
		childFragmentManager.beginTransaction().apply {
			// The child is added into the container of the binding created in inflateBinding, so
			// the layout must already be inflated when this runs.
			add(binding.container.id, fragment, ByteStringDecoder.decode(byteArrayOf(), 92))
			commit()
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		clearViewCache()
	}

	override fun onDismiss(di: DialogInterface) {
		super.onDismiss(di)
		// After the platform dismissal handling, the base class is told about the dismissal with
		// the code 1.
		dispatchDismiss(1)
	}

	companion object {
		@JvmField
		val TAG: String = StringDecoder.decode(byteArrayOf(), 176)

		@JvmStatic fun newInstance(): ContentDialog {
			return ContentDialog()
		}
	}
}
