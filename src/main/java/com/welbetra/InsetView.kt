package com.welbetra

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.core.base.framework.util.log.Logger2
import app.crypto.strings.decryptBase64
class InsetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val insetRect = Rect()
    companion object {
        @JvmField
        val logTag = decryptBase64(byteArrayOf(), 115)
    }

    private inline fun resolveMeasureSpec(measureSpec: Int, function: (Int, Int) -> Int) =
        function(View.MeasureSpec.getMode(measureSpec), View.MeasureSpec.getSize(measureSpec))

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        if (insetRect.top > 0) return insets

        insetRect.left = insets.systemWindowInsetLeft
        insetRect.top = insets.systemWindowInsetTop
        insetRect.right = insets.systemWindowInsetRight
        insetRect.bottom = insets.systemWindowInsetBottom

        Logger2.log("${decryptBase64(byteArrayOf(), 64)}$insetRect${decryptBase64(byteArrayOf(), 212)}${hashCode()}${decryptBase64(byteArrayOf(), 33)}${insets.isConsumed}")

        if (insetRect.top != measuredHeight) requestLayout()

        return insets
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = resolveMeasureSpec(widthMeasureSpec) { mode, size ->
            when (mode) {
                MeasureSpec.EXACTLY -> size // Parent has told us how big to be. So be it.
                MeasureSpec.AT_MOST -> size // Child can be as big as it wants up to the specified size.
                MeasureSpec.UNSPECIFIED -> size // Child can be as big as it wants. No specific restrictions
                else -> size
            }
        }

        val height = resolveMeasureSpec(widthMeasureSpec) { mode, size ->
            when (mode) {
                MeasureSpec.EXACTLY -> size // Parent has told us how big to be. So be it.
                MeasureSpec.AT_MOST -> size // Child can be as big as it wants up to the specified size.
                MeasureSpec.UNSPECIFIED -> size // Child can be as big as it wants. No specific restrictions
                else -> size
            }
        }

        setMeasuredDimension(width, insetRect.top)
    }
}
