/*
 * Converts between px, dp and sp using the system-wide display metrics, and measures a view before
 * layout to read its width or height. Every conversion rounds by adding 0.5 and then truncating.
 * getViewWidth and getViewHeight each run a full measure pass through measureView and keep one
 * entry of its result.
 */
package app.crypto.cipher

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup

object DisplayUtils {
    /**
     * Divides by density, adds 0.5 and truncates: 44 px at density 3.0 gives 14.67 + 0.5 = 15.17,
     * which becomes 15. toInt truncates toward zero, so negative inputs do not round the same way.
     */
    fun pxToDp(pxValue: Float): Int {
        val scale: Float = Resources.getSystem().getDisplayMetrics().density
        return ((pxValue / scale) + 0.5f).toInt()
    }

    fun spToPx(spValue: Float): Int {
        val scaledDensity: Float = Resources.getSystem().getDisplayMetrics().scaledDensity
        return ((spValue * scaledDensity) + 0.5f).toInt()
    }

    fun pxToSp(pxValue: Float): Int {
        return ((pxValue / Resources.getSystem()
            .getDisplayMetrics().scaledDensity) + 0.5f).toInt()
    }

    fun dpToPx(dpValue: Float): Int {
        val scale: Float = Resources.getSystem().getDisplayMetrics().density
        return ((dpValue * scale) + 0.5f).toInt()
    }

    fun getViewWidth(view: View): Int {
        return measureView(view)[0]
    }

    fun measureView(view: View): IntArray {
        // Missing layout params are replaced by MATCH_PARENT width and WRAP_CONTENT height so the
        // measure can still run.
        var p: ViewGroup.LayoutParams? = view.getLayoutParams()
        if (p == null) {
            p = ViewGroup.LayoutParams(-1, -2)
        }
        // The parent spec 0 is unconstrained, so an explicit width becomes an EXACTLY spec, while
        // MATCH_PARENT and WRAP_CONTENT leave the width unconstrained.
        val childWidthSpec: Int =
            ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width)
        val lpHeight = p.height
        val childHeightSpec: Int
        // Only a positive height is fixed; zero, MATCH_PARENT and WRAP_CONTENT all measure with no
        // height limit.
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY)
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        view.measure(childWidthSpec, childHeightSpec)
        // Index 0 holds the measured width and index 1 the measured height.
        return intArrayOf(view.getMeasuredWidth(), view.getMeasuredHeight())
    }

    fun getViewHeight(view: View): Int {
        return measureView(view)[1]
    }

    /**
     * Unit codes 0 to 5 are px, dp, sp, pt, in and mm, as in TypedValue. pt uses 1/72 inch and mm
     * uses 1/25.4 inch, both based on xdpi, and any other code yields 0.
     */
    fun applyDimension(value: Float, unit: Int): Float {
        val dm: DisplayMetrics = Resources.getSystem().getDisplayMetrics()
        return when (unit) {
            0 -> value
            1 -> value * dm.density
            2 -> value * dm.scaledDensity
            3 -> value * dm.xdpi * (1.0f / 72)
            4 -> value * dm.xdpi
            5 -> value *
                    dm.xdpi *
                    (1.0f / 25.4f)

            else -> 0f
        }
    }
}
