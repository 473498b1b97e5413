/*
 * A Drawable that fills its bounds with a color, can outline them with a stroke, and rounds the
 * corners when the radius is above 1 pixel. onBoundsChange copies the bounds into rectF, which
 * draw and getOutline then use. When pillShape is set, it also recomputes the radius from the
 * height. Pressed colors work only through onStateChange, which tracks the pressed state only when
 * pressedFillColor is nonzero. Without a Context the default radius is 5 pixels, so the factory
 * methods start from that value.
 */
package ui.viewutil.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.StateSet
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import app.support.util.ScreenUtils2

class RoundRectBorderDrawable(context: Context?, @ColorInt fillColor: Int) : Drawable() {
    @ColorInt
    var fillColor: Int = fillColor
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    @ColorInt
    var pressedFillColor: Int = 0
        set(value) {
            if (field != value) {
                field = value
                // Pressed colors affect drawing only while pressed, so a redraw is requested only
                // then.
                if (pressed) invalidateSelf()
            }
        }

    @ColorInt
    var strokeColor: Int = 0
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }
    @ColorInt
    var pressedStrokeColor: Int = 0
        set(value) {
            if (field != value) {
                field = value
                if (pressed) invalidateSelf()
            }
        }

    /**
     * There is no setter, so a change does not invalidate and shows only on the next draw.
     */
    var strokeWidth = 1f

    var cornerRadius = if (context == null) 5f else ScreenUtils2.dp2px(context, 2f).toFloat()
        set(v) {
            if (field != v) {
                field = v
                invalidateSelf()
            }
        }

    /**
     * Read only in onBoundsChange, so it must be set before bounds are assigned to take effect.
     */
    var pillShape = false

    fun setSize(w: Int, h: Int) {
        // Point's set operator stores w in x and h in y, which become the intrinsic width and
        // height.
        size[w] = h
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val paint = paint
        // Zero means no pressed color, so fillColor is used; pressed itself only becomes true when
        // pressedFillColor is nonzero.
        val realFillColor = if (pressed && pressedFillColor != 0) pressedFillColor else fillColor
        paint.color = realFillColor
        val realStrokeColor = if (pressed && pressedStrokeColor != 0) pressedStrokeColor else strokeColor
        // When both colors are zero there is nothing to draw.
        if (paint.color == 0 && realStrokeColor == 0) return

        val corner = cornerRadius
        if (corner > 1f) canvas.drawRoundRect(rectF, corner, corner, paint) else canvas.drawRect(bounds, paint)

        // stroke
        if (realStrokeColor != 0) {
            // The paint is shared across draws, so its FILL style is restored for the next fill
            // pass.
            val oldStyle = paint.style
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = realStrokeColor
            if (corner > 1f) canvas.drawRoundRect(rectF, corner, corner, paint) else canvas.drawRect(bounds, paint)
            paint.style = oldStyle
        }
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    /**
     * Each side defaults to 35 pixels until setSize gives a positive value; setSize(0, 20) yields
     * width 35 and height 20.
     */
    override fun getIntrinsicWidth() = if (size.x <= 0) 35 else size.x

    override fun getIntrinsicHeight() = if (size.y <= 0) 35 else size.y

    /**
     * Stateful only when a pressed fill color exists, matching the early return in onStateChange.
     */
    override fun isStateful() = if (pressedFillColor != 0) true else super.isStateful()

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getOutline(outline: Outline) {
        if (cornerRadius > 1f) outline.setRoundRect(
            rectF.left.toInt(),
            rectF.top.toInt(),
            rectF.right.toInt(),
            rectF.bottom.toInt(),
            cornerRadius
        ) else outline.setRect(bounds)
        outline.alpha = 1.0f
    }

    override fun getPadding(padding: Rect): Boolean {
        with(this.padding) {
            // Own padding is reported only if all four sides are nonzero; setPadding(8, 0, 8, 0)
            // falls back to super.
            return if (left == 0 || top == 0 || right == 0 || bottom == 0) super.getPadding(padding)
            else {
                padding.set(this)
                true
            }
        }
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Rect's set operator receives left, top, right and bottom in that order.
        padding[left, top, right] = bottom
        invalidateSelf()
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val rectF = RectF()
    private val padding = Rect()
    private val size = Point()

    public override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        rectF.set(bounds)
        // For a pill, bounds 40 pixels high give a radius of 20, and the setter invalidates.
        if (pillShape) cornerRadius = rectF.height() / 2f
    }

    private val pressedStateSet = intArrayOf(android.R.attr.state_pressed)
    private var pressed = false
    public override fun onStateChange(state: IntArray): Boolean {
        if (pressedFillColor == 0) return false
        // If the pressed state did not change, super's result is returned; otherwise the new state
        // is stored and true requests a redraw.
        pressed = StateSet.stateSetMatches(pressedStateSet, state).also { if (pressed == it) return super.onStateChange(state) }
        return true
    }

    companion object Factory {
        /**
         * 使用指定填充色, 无边框, 圆角半径将等于高度的一半
         */
        @JvmStatic
        fun ofColor(@ColorInt color: Int) = RoundRectBorderDrawable(null, color).apply { pillShape = true }

        /**
         * 默认使用零填充色, 无边框, 可设置圆角半径
         */
        @JvmStatic
        fun ofRadius(radius: Float) = RoundRectBorderDrawable(null, 0).apply { cornerRadius = radius }

        /**
         * Unlike ofColor, pillShape stays false, so the given radius is kept when bounds change.
         */
        @JvmStatic
        fun ofColorAndRadius(@ColorInt color: Int, radius: Float) = RoundRectBorderDrawable(null, color).apply { cornerRadius = radius }
    }
}
