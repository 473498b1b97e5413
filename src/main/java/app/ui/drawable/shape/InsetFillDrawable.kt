/*
 * Fills its bounds, shrunk by four per-side insets, with one solid color and reports a fixed
 * intrinsic size given at construction. setFillColor and setInsets only store values without
 * invalidating, so changes show on the next draw. A fill color of 0 skips drawing entirely.
 */
package app.ui.drawable.shape

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable

class InsetFillDrawable(private val intrinsicWidth: Int, private val intrinsicHeight: Int) : Drawable() {
    private var fillColor: Int = 0
    private var insetBottom: Int = 0
    private var insetLeft: Int = 0
    private var insetRight: Int = 0
    private var insetTop: Int = 0
    /**
     * Created on first use, then reused by every draw.
     */
    private val paint by lazy {
        Paint()
    }
    private val rect by lazy {
        Rect()
    }

    /**
     * Square variant: width and height both equal size.
     */
    constructor(size: Int) : this(size, size)

    override fun draw(canvas: Canvas) {
        // Color 0 means nothing is drawn at all, not a transparent fill.
        if (this.fillColor != 0) {
            paint.setColor(this.fillColor)
            // Example: bounds 0,0,100,50 with insets left 10, top 5, right 10, bottom 5 give the
            // rect 10,5,90,45.
            rect.set(bounds)
            rect.left += this.insetLeft
            rect.top += this.insetTop
            rect.right -= this.insetRight
            rect.bottom -= this.insetBottom
            canvas.drawRect(rect, paint)
        }
    }

    override fun getIntrinsicHeight(): Int {
        return this.intrinsicHeight
    }

    override fun getIntrinsicWidth(): Int {
        return this.intrinsicWidth
    }

    // PixelFormat.TRANSPARENT
    override fun getOpacity(): Int {
        return -2
    }

    fun getFillColor(): Int {
        return this.fillColor
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    fun setFillColor(color: Int) {
        this.fillColor = color
    }

    fun setInsets(left: Int, top: Int, right: Int, bottom: Int) {
        this.insetLeft = left
        this.insetTop = top
        this.insetRight = right
        this.insetBottom = bottom
    }
}
