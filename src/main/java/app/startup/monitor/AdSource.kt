/*
 * Supplies pixel sizes for layout: fixed dp values, the screen size, two dimension resources, a
 * system dimension, and item widths that split a length evenly. Most getters read from the
 * application context on first use and keep the result in the backing field, with 0 meaning not
 * yet computed. A true value of 0 is therefore looked up again on every get.
 * ApplicationHolder.application must be set before AdSource is first touched, because dp48 is
 * computed when the object initialises.
 */
package app.startup.monitor

import android.content.Context
import android.content.res.Resources
import app.crypto.strings.decryptBase64
import com.dlsj.mfwfyjl.R
import common.ui.units.DpConverter
import kotlin.math.roundToInt

object AdSource {

    private val context: Context by lazy {
        ApplicationHolder.application
    }

    /**
     * The setters are public, so assigning a nonzero value replaces the computed one until the
     * field is set back to 0.
     */
    var dp1: Int = 0
        get() {
            if (field == 0) {
                field = DpConverter.dpToPx(context, 1)
            }
            return field
        }

    var dp24: Int = 0
        get() {
            if (field == 0) {
                field = DpConverter.dpToPx(context, 24)
            }
            return field
        }

    val dp48: Int = DpConverter.dpToPx(context, 48)

    var screenWidth: Int = 0
        get() {
            if (field == 0) {
                field = context.resources.displayMetrics.widthPixels
            }
            return field
        }

    var screenHeight: Int = 0
        get() {
            if (field == 0) {
                field = context.resources.displayMetrics.heightPixels
            }
            return field
        }

    var upfOffset: Int = 0
        get() {
            if (field == 0) {
                field = context.resources.getDimensionPixelOffset(R.dimen.upf)
            }
            return field
        }

    var fkpOffset: Int = 0
        get() {
            if (field == 0) {
                field = context.resources.getDimensionPixelOffset(R.dimen.fkp)
            }
            return field
        }

    /**
     * The identifier comes from three decoded strings. If it resolves to 0, meaning no such
     * resource, the method returns 0 instead of reading a size.
     */
    fun statusBarHeight(): Int {
        val res = Resources.getSystem()
        val resourceId: Int = res
            .getIdentifier(decryptBase64(byteArrayOf(), 127),
                decryptBase64(byteArrayOf(), 103),
                decryptBase64(byteArrayOf(), 32))
        return if (resourceId != 0) {
            res.getDimensionPixelSize(resourceId)
        } else 0
    }

    /**
     * Subtracts the gaps between items and both margins from the total, divides the rest evenly
     * and rounds to the nearest pixel. For example, 1080 with 3 items, gap 12 and margins 24 and
     * 24 gives (1080 - 24 - 24 - 24) / 3 = 336. numOfItems must not be 0.
     */
    fun itemWidth(totalSize: Int, numOfItems: Int, numOfSpace: Int, verticalMargin: Int, horizontalMargin: Int): Int {
        return ((totalSize - (numOfItems - 1) * numOfSpace - verticalMargin - horizontalMargin).toFloat() / numOfItems).roundToInt()
    }

    fun screenItemWidth(numOfItems: Int, numOfSpace: Int, verticalMargin: Int, horizontalMargin: Int): Int {
        return itemWidth(screenWidth, numOfItems, numOfSpace, verticalMargin, horizontalMargin)
    }
}
