/*
 * Resolves a theme attribute to a color resource id, following references, and loads that color
 * through ContextCompat. A resourceId of 0, as when the attribute is missing or holds an inline
 * color instead of a resource reference, triggers the fallback.
 */
package app.crypto.cipher

import android.content.Context
import android.util.TypedValue

import androidx.core.content.ContextCompat

import com.dlsj.mfwfyjl.R

import kotlin.jvm.JvmStatic

/**
 * 主题颜色解析：优先取主题上的 `?attr/nyl`，未定义时回退到 `R.color.v84`。
 */
object ThemeColorUtils {
    @JvmStatic
    fun getThemeColor(context: Context): Int {
        return ContextCompat.getColor(context, getThemeColorResId(context))
    }

    @JvmStatic
    fun getThemeColorResId(context: Context): Int {
        return resolveThemeAttr(context,  R.attr.nyl).takeIf { it != 0 } ?: R.color.v84
    }

    @JvmStatic
    fun resolveThemeAttr(context: Context, attr: Int): Int {
        val tv = TypedValue()
        // Passing true follows attribute references down to the final resource. The boolean result
        // is ignored, so a failed lookup shows only as resourceId 0.
        context.theme.resolveAttribute(attr, tv, true)
        return tv.resourceId
    }
}
