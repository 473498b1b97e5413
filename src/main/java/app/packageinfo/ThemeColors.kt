/*
 * Resolves theme color attributes from the context's theme into color ints, with parsed fallback
 * colors when an attribute resolves to no resource. Each color getter first looks up the
 * attribute's resource id through getThemeAttrResId and only then loads the color. A theme that
 * sets an attribute to a literal color instead of a reference therefore takes the fallback path.
 * Two Context extensions forward to the primary and accent getters.
 */
package app.packageinfo

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.crypto.strings.decryptBase64
import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder

/**
 * 获取当前主题颜色工具类
 */
object ThemeColors {

    /**
     * 获取主题主要颜色
     */
    @JvmStatic
    fun getPrimaryColor(context: Context): Int {
        val colorResId =
            getThemeAttrResId(
                context,
                R.attr.nyl
            )
        return if (colorResId != 0) {
            ContextCompat.getColor(context, getThemeAttrResId(context, R.attr.nyl))
        } else {
            // Color.parseColor throws IllegalArgumentException if the fallback text is not a valid
            // color string.
            Color.parseColor(
                decryptBase64(
                    byteArrayOf(), 161
                )
            )
        }
    }

    /**
     * 获取主题辅助颜色
     */
    @JvmStatic
    fun getSecondaryColor(context: Context): Int {
        val colorResId =
            getThemeAttrResId(
                context,
                R.attr.vi9
            )
        return if (colorResId != 0) {
            ContextCompat.getColor(context, getThemeAttrResId(context, R.attr.vi9))
        } else {
            Color.parseColor(
                NativeStringDecoder.decodeString(
                    byteArrayOf(), 87
                )
            )
        }
    }

    /**
     * 获取主题强调颜色
     */
    @JvmStatic
    fun getAccentColor(context: Context): Int {
        val colorResId =
            getThemeAttrResId(
                context,
                R.attr.n8j
            )
        return if (colorResId != 0) {
            ContextCompat.getColor(context, getThemeAttrResId(context, R.attr.n8j))
        } else {
            Color.parseColor(
                NativeStringDecoder.decodeString(
                    byteArrayOf(), 98
                )
            )
        }
    }

    /**
     * 获取主题主要颜色资源ID
     */
    @JvmStatic
    fun getPrimaryColorRes(context: Context): Int {
        val colorResId = getThemeAttrResId(
            context,
            R.attr.nyl
        )
        // Unlike the color getters, this returns a resource id and defaults to R.color.rkz instead
        // of a parsed color.
        return if (colorResId == 0) R.color.rkz else colorResId
    }

    /**
     * 获取主题属性对应的资源ID
     */
    @JvmStatic
    fun getThemeAttrResId(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        // resourceId stays 0 when the attribute is missing from the theme or holds a direct value
        // rather than a resource reference.
        return typedValue.resourceId
    }

}

fun Context.getPrimaryColor(): Int = ThemeColors.getPrimaryColor(this)

fun Context.getAccentColor(): Int = ThemeColors.getAccentColor(this)
