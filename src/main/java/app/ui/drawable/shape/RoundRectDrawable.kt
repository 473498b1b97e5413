/*
 * Draws a filled rectangle, rounded when the radius exceeds 1, with an optional outline, and
 * switches to separate pressed colors when the state set includes state_pressed. onBoundsChange
 * copies the bounds into roundRect, which draw and getOutline read; with auto radius on, it also
 * sets the radius to half the height, giving pill-shaped ends. Color setters invalidate only when
 * a value changes, and the pressed variants only while pressed. The field cornerRadius serves as
 * the stroke width and cornerRadius2 as the corner radius.
 */
package app.ui.drawable.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.StateSet

import androidx.annotation.RequiresApi

import kotlin.jvm.JvmStatic

import app.ui.autosize.TextLayoutUtils

class RoundRectDrawable(context: Context?, fillColor: Int) : Drawable() {
    /**
     * Matched against each incoming state set to derive the pressed flag.
     */
    private val pressedState: IntArray = intArrayOf(android.R.attr.state_pressed)
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var autoRadius: Boolean = false
    /**
     * Used as the stroke width (see getStrokeWidth and setStrokeWidth), 1 px by default.
     */
    private var cornerRadius = 1.0f
    /**
     * The corner radius actually drawn; 1 or less falls back to a plain rectangle.
     */
    private var cornerRadius2: Float
    private var fillColor: Int
    private var pressed: Boolean = false
    private var pressedFillColor: Int = 0
    private var pressedStrokeColor: Int = 0
    private val paddingRect: Rect = Rect()
    private val roundRect: RectF = RectF()
    private val size: Point = Point()
    private var strokeColor: Int = 0

    companion object Factory {
        @JvmStatic
        fun createAutoRadius(fillColor: Int): RoundRectDrawable {
            // With a null context the radius starts at the 5 px fallback; auto radius replaces it
            // on the first bounds change.
            return RoundRectDrawable(null, fillColor).apply { setAutoRadius(true) }
        }

        @JvmStatic
        fun createWithColorAndRadius(fillColor: Int, radius: Float): RoundRectDrawable {
            return RoundRectDrawable(null, fillColor).apply { setCornerRadius(radius) }
        }

        @JvmStatic
        fun createWithRadius(radius: Float): RoundRectDrawable {
            return RoundRectDrawable(null, 0).apply { setCornerRadius(radius) }
        }
    }

    init {
        this.fillColor = fillColor
        // With a context the default radius is 2 dp converted to pixels; without one it is 5 px.
        this.cornerRadius2 = context?.let { TextLayoutUtils.dpToPx(it, 2f).toFloat() } ?: 5F
        this.paint.style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas) {
        var currentStrokeColor: Int
        paint.setColor(
            if (pressed && pressedFillColor != 0) {
                pressedFillColor
            } else {
                fillColor
            }
        )
        if (pressed && pressedStrokeColor != 0) {
            currentStrokeColor = pressedStrokeColor
        } else {
            currentStrokeColor = strokeColor
        }
        // Skips drawing only when fill and stroke are both 0; if just the stroke is set, the fill
        // pass still runs with a transparent paint.
        if (paint.color != 0 || currentStrokeColor != 0) {
            if (cornerRadius2 > 1.0f) {
                canvas.drawRoundRect(
                    roundRect,
                    cornerRadius2,
                    cornerRadius2,
                    paint
                )
            } else {
                // After onBoundsChange, bounds and roundRect hold the same rectangle, so both
                // branches cover the same area.
                canvas.drawRect(bounds, paint)
            }
            if (currentStrokeColor != 0) {
                // Style is saved and restored so the next fill pass still uses FILL; the stroke is
                // centered on the edge, so half its width lies outside the bounds.
                val style: Paint.Style = paint.getStyle()
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = cornerRadius
                paint.color = currentStrokeColor
                if (cornerRadius2 > 1.0f) {
                    canvas.drawRoundRect(
                        roundRect,
                        cornerRadius2,
                        cornerRadius2,
                        paint
                    )
                } else {
                    canvas.drawRect(bounds, paint)
                }
                paint.setStyle(style)
            }
        }
    }

    override fun getIntrinsicHeight(): Int {
        // Without setSize, a 35 px default is reported for each dimension.
        if (size.y <= 0) {
            return 35
        }
        return size.y
    }

    override fun getIntrinsicWidth(): Int {
        if (size.x <= 0) {
            return 35
        }
        return size.x
    }

    // PixelFormat.TRANSLUCENT
    override fun getOpacity(): Int {
        return -3
    }

    @RequiresApi(21)
    override fun getOutline(outline: Outline) {
        // Mirrors the shape chosen in draw so shadows and clipping follow the same corners.
        if (cornerRadius2 > 1.0f) {
            outline.setRoundRect(
                roundRect.left.toInt(), roundRect.top.toInt(), roundRect.right.toInt(), roundRect.bottom.toInt(),
                cornerRadius2
            )
        } else {
            outline.setRect(bounds)
        }
        outline.alpha = 1.0f
    }

    // Padding is only reported when all four sides are set
    override fun getPadding(rect: Rect): Boolean {
        // Example: padding 4,4,4,0 is not reported and defers to the Drawable default.
        if (!(paddingRect.left == 0 || paddingRect.top == 0 || paddingRect.right == 0 || paddingRect.bottom == 0)) {
            rect.set(paddingRect)
            return true
        }
        return super.getPadding(rect)
    }

    override fun isStateful(): Boolean {
        // Only a pressed fill color makes the drawable stateful; a pressed stroke color alone does
        // not.
        if (pressedFillColor != 0) {
            return true
        }
        return super.isStateful()
    }

    override fun onBoundsChange(rect: Rect) {
        super.onBoundsChange(rect)
        roundRect.set(rect)
        // Example: bounds 40 px tall give radius 20, so each short side becomes a semicircle.
        if (autoRadius) {
            setCornerRadius(roundRect.height() / 2.0f)
        }
    }

    override fun onStateChange(state: IntArray): Boolean {
        // Without a pressed fill color, state changes are ignored and pressed keeps its previous
        // value.
        if (pressedFillColor == 0) {
            return false
        }
        val wasPressed: Boolean = pressed
        pressed = StateSet.stateSetMatches(pressedState, state)
        // Returning true reports that the appearance changed.
        if (wasPressed != pressed) {
            return true
        }
        return super.onStateChange(state)
    }

    fun getCornerRadius(): Float {
        return cornerRadius2
    }

    fun getFillColor(): Int {
        return fillColor
    }

    fun getPressedFillColor(): Int {
        return pressedFillColor
    }

    fun getPressedStrokeColor(): Int {
        return pressedStrokeColor
    }

    fun getStrokeColor(): Int {
        return strokeColor
    }

    fun getStrokeWidth(): Float {
        return cornerRadius
    }

    fun isAutoRadius(): Boolean {
        return autoRadius
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    fun setAutoRadius(autoRadius: Boolean) {
        this.autoRadius = autoRadius
    }

    fun setCornerRadius(radius: Float) {
        // Equal values skip invalidation.
        if (cornerRadius2 != radius) {
            cornerRadius2 = radius
            invalidateSelf()
        }
    }

    fun setFillColor(color: Int) {
        if (fillColor != color) {
            fillColor = color
            invalidateSelf()
        }
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Always invalidates, even when the values are unchanged.
        paddingRect.set(left, top, right, bottom)
        invalidateSelf()
    }

    fun setPressedFillColor(color: Int) {
        if (pressedFillColor != color) {
            pressedFillColor = color
            // While not pressed the new color is not visible, so no redraw is needed.
            if (pressed) {
                invalidateSelf()
            }
        }
    }

    fun setPressedStrokeColor(color: Int) {
        if (pressedStrokeColor != color) {
            pressedStrokeColor = color
            if (pressed) {
                invalidateSelf()
            }
        }
    }

    /**
     * Affects only the intrinsic size; 0 or less on either axis restores the 35 default for that
     * axis.
     */
    fun setSize(width: Int, height: Int) {
        size.set(width, height)
        invalidateSelf()
    }

    fun setStrokeColor(color: Int) {
        if (strokeColor != color) {
            strokeColor = color
            invalidateSelf()
        }
    }

    fun setStrokeWidth(width: Float) {
        // Stored without invalidating; takes effect on the next draw.
        cornerRadius = width
    }
}
