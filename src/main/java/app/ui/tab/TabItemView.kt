/*
 * A tab view that keeps its image, text, text size and colour resource in fields set through its
 * setters. It applies them only when attached to a window, where it inflates its layout into
 * itself. Setter calls made while attached take effect only at the next attach. Detaching releases
 * the binding.
 */
package app.ui.tab

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dlsj.mfwfyjl.R
import app.ui.main.tabs.binding.TabItemBinding

@SuppressLint("ViewConstructor")
class TabItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val views = mutableMapOf<Int, View>()
    private lateinit var binding: TabItemBinding
    private var image: Drawable? = null
    private var text: CharSequence = ""
    private var textSize: Float = 0.0f

    @ColorRes
    private var textColorRes: Int = 0

    // Caches findViewById results; ids that resolve to no view are not cached.
    fun findView(id: Int): View? {
        return views.getOrPut(id) {
            findViewById<View>(id) ?: return null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fsk, this, true)
        binding.textView.setTextColor(ContextCompat.getColorStateList(context, textColorRes))
        // A size of zero or less, including the default, keeps the text size defined in the
        // layout.
        if (textSize > 0) {
            binding.textView.textSize = textSize
        }
        binding.textView.setText(text)
        binding.imageView.setImageDrawable(image)
        // Copies this view's selected state to the inflated root, so state-based drawables in the
        // layout match when it is attached.
        binding.root.isSelected = isSelected
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        binding.unbind()
    }

    /**
     * Clearing the cache makes findView look up each id again, so it will not return views that
     * were found before.
     */
    fun clearViews() {
        views.clear()
    }

    fun setImageResource(drawable: Drawable) {
        image = drawable
    }

    fun setText(value: CharSequence) {
        text = value
    }

    fun setTextColors(@ColorRes colorRes: Int) {
        textColorRes = colorRes
    }

    fun setTextSize(size: Float) {
        textSize = size
    }
}
