package androidx.appcompat.widget.fontscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.lifecycle.Observer

/** Scales a text view's text size by the app's font scale (FontScaleManager) while the view is attached. */
class FontScaleWidgetManager(
    private val view: TextView,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) {
    // The text size at scale 1, in pixels: the size the view was given
    private var baseTextSize: Float = view.textSize

    private val observer = Observer<Float> { applyScale(it) }

    fun onAttachedToWindow() {
        FontScaleManager.instance.fontScaleLiveData.observeForever(observer)
    }

    fun onDetachedFromWindow() {
        FontScaleManager.instance.fontScaleLiveData.removeObserver(observer)
    }

    fun setBaseTextSize(size: Float) = setBaseTextSize(TypedValue.COMPLEX_UNIT_SP, size)

    fun setBaseTextSize(unit: Int, size: Float) {
        baseTextSize = TypedValue.applyDimension(unit, size, view.resources.displayMetrics)
        applyScale(FontScaleManager.instance.fontScaleLiveData.value ?: 1f)
    }

    private fun applyScale(scale: Float) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * scale)
    }
}
