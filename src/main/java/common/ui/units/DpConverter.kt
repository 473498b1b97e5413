package common.ui.units

import android.content.Context
import app.ui.toast.DensityUtils

/** Converts dp to pixels for the display of a context. */
object DpConverter {
    fun dpToPx(context: Context, dp: Int): Int = DensityUtils.dpToPx(context, dp.toFloat())
}
