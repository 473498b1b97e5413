/*
 * Top-level helpers that read strings and colours from the application's Resources, callable from
 * Java as static methods of AppResources.
 */
@file:JvmName("AppResources")

package app.resources

import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import app.core2.AppGlobals

fun getAppResources(): Resources = AppGlobals.application.resources

fun formatString(resId: Int, arg: Any): String {
    return String.format(getString(resId), arg)
}

fun getColor(@ColorRes colorId: Int): Int {
    // A null theme means the colour is resolved without any theme.
    return ResourcesCompat.getColor(getAppResources(), colorId, null)
}

fun getString(@StringRes resId: Int): String {
    return getAppResources().getString(resId)
}
