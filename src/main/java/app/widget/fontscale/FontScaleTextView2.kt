/*
 * A text view that passes attach and detach events to a FontScaleWidgetManager built from its own
 * constructor arguments, and forwards both base text size setters to that manager; selecting the
 * view switches the current typeface between bold and normal.
 */
package app.widget.fontscale

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.fontscale.FontScaleWidgetManager

class FontScaleTextView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val fontScaleManager = FontScaleWidgetManager(this, context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Edit mode is on in layout preview tools, so the manager is neither started nor stopped
        // there.
        if (!isInEditMode) {
            fontScaleManager.onAttachedToWindow()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            fontScaleManager.onDetachedFromWindow()
        }
    }

    fun setBaseTextSize(size: Float) {
        this.fontScaleManager.setBaseTextSize(size)
    }

    fun setBaseTextSize(unit: Int, size: Float) {
        this.fontScaleManager.setBaseTextSize(unit, size)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Keeps the current typeface family and changes only its style, so deselecting goes back
        // to normal weight.
        this.setTypeface(
            this.typeface,
            if (selected) Typeface.BOLD else Typeface.NORMAL
        )
    }
}
