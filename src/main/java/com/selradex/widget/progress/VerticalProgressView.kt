/*
 * Draws a rounded bar that fills upward from the bottom edge to a height proportional to progress
 * divided by maxProgress. init reads colour, radius, maximum and text attributes from XML.
 * onSizeChanged records the size that onDraw uses. Every draw reports the filled height in pixels
 * to an optional listener, so the listener fires on each redraw and not only when progress
 * changes.
 */
package com.selradex.widget.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.dlsj.mfwfyjl.R

class VerticalProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    /**
     * Defaults to 0, so it must be set to a positive value through XML or setMaxProgress for the
     * fill to be proportional.
     */
    private var maxProgress: Int = 0

    private var viewWidth = 0
    private var viewHeight = 0

    private var progressTop = 0f

    private val progressPaint = Paint()
    private val textPaint = Paint()

    /**
     * Read only once into progressPaint during init, so assigning it later does not change the
     * bar. Use setProgressColor for that.
     */
    @JvmField
    var progressColor = Color.RED
    private var textColor = Color.BLACK
    private var cornerRadius = 5f
    private var textSize = 12f
    private var borderWidth = 2f

    private val progressRect = RectF()

    /**
     * Not clamped, so a value above maxProgress puts the bar's top above the view.
     */
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Takes a colour resource id, not a colour int, and updates the paint directly.
     */
    fun setProgressColor(@ColorRes color: Int) {
        progressPaint.color = ContextCompat.getColor(context, color)
        invalidate()
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerticalProgressView)
        this.progressColor = typedArray.getColor(R.styleable.VerticalProgressView_app_progress_color, progressColor)
        this.cornerRadius = typedArray.getDimension(R.styleable.VerticalProgressView_app_corner_radius, cornerRadius)
        this.maxProgress = typedArray.getInt(R.styleable.VerticalProgressView_app_max_progress, maxProgress)
        this.textColor = typedArray.getColor(R.styleable.VerticalProgressView_app_text_color, textColor)
        this.textSize = typedArray.getDimension(R.styleable.VerticalProgressView_app_text_size, textSize)
        this.borderWidth = typedArray.getDimension(R.styleable.VerticalProgressView_app_border_width, borderWidth)
        typedArray.recycle()
        progressPaint.setColor(progressColor)
        textPaint.setColor(textColor)
        textPaint.setTextSize(textSize)
        textPaint.setTextAlign(Paint.Align.CENTER)
        textPaint.setAntiAlias(true)
    }

    fun setMaxProgress(maxProgress: Int) {
        this.maxProgress = maxProgress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas?.let {
            // Zero progress still draws a sliver. With a height of 200 the top is 190, which
            // leaves a 10 px bar. With progress 30 of 100 the top is 200 − 60 = 140.
            this.progressTop = if (progress == 0) {
                viewHeight * 0.95f
            } else {
                viewHeight - (progress.toFloat() / maxProgress * viewHeight)
            }

            progressRect.left = 0f
            progressRect.right = viewWidth.toFloat()
            progressRect.top = progressTop
            progressRect.bottom = viewHeight.toFloat()
            it.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint)
            // Receives the bar height as an int, which is 60 or 10 in the examples above.
            onProgressChangeListener?.onProgressChanged(progressRect.height().toInt())
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Spec sizes are used whatever the mode, so wrap_content takes all the space offered.
        val width: Int = MeasureSpec.getSize(widthMeasureSpec)
        val height: Int = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // These are cached for onDraw and stay 0 until the first layout, so the bar has no size
        // before then.
        viewWidth = w
        viewHeight = h
    }

    /**
     * Holds only one listener, and each new call to setOnProgressChangeListener replaces the
     * previous one.
     */
    private var onProgressChangeListener: OnProgressChangeListener? = null

    fun setOnProgressChangeListener(listener: OnProgressChangeListener) {
        onProgressChangeListener = listener
    }

    /**
     * As a fun interface it can be passed as a Kotlin lambda.
     */
    fun interface OnProgressChangeListener {
        fun onProgressChanged(progress: Int)
    }
}
