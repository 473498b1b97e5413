/*
 * Reads strings and colors from AppState.application's resources without a Context; the getter
 * fetches them again on every call.
 */
package app.feature.strings

import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import app.state2.AppState

object AppResources {

    @JvmStatic
    val resources: Resources get() = AppState.application.resources

    @JvmStatic
    fun getString(@StringRes id: Int): String = resources.getString(id)

    @JvmStatic
    fun getColor(@ColorRes id: Int) = ResourcesCompat.getColor(resources, id, null)

    /**
     * The format argument fills a single placeholder through String.format.
     */
    @JvmStatic
    fun getFormattedString(@StringRes id: Int, format: Any) = getString(id).format(format)
}
