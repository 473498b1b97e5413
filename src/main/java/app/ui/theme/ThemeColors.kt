/*
 * Reads a color resource from a theme attribute, falls back to a fixed color resource when the
 * theme leaves it undefined, and turns the result into a color int.
 */
package app.ui.theme

import android.content.Context
import android.util.TypedValue

import androidx.core.content.ContextCompat

import com.dlsj.mfwfyjl.R

object ThemeColors {
    @JvmStatic
    fun resolveThemeColorRes(context: Context): Int {
        val themed = resolveThemeAttr(context, R.attr.r9f)
        // 主题未定义该属性时使用默认颜色
        return if (themed != 0) themed else R.color.jmo
    }

    @JvmStatic
    fun resolveColor(context: Context): Int {
        return ContextCompat.getColor(context, resolveThemeColorRes(context))
    }

    @JvmStatic
    fun resolveThemeAttr(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        // This is 0 when the attribute is missing or holds a raw value, which resolveThemeColorRes
        // treats as unset.
        return typedValue.resourceId
    }
}
