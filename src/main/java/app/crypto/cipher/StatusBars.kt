/*
 * Configures an Android Window's system bars: it sets status and navigation bar colors, lays
 * content behind the bars through decor view system UI visibility flags, and on Android P and
 * later lets the window draw into display cutouts on the short edges. Each flag-setting method
 * assigns the decor view's whole visibility value instead of adding to it, so the most recent call
 * decides the result. getStatusBarHeight looks up a system dimension resource and returns its
 * pixel size, or 0 when the lookup fails. No state is kept between calls; each method works only
 * on the window or context passed in.
 */
package app.crypto.cipher

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder
import kotlin.math.roundToInt

/**
 * Utility helpers to show/hide status and navigation bars and to apply
 * edge-to-edge window configuration.
 */
object StatusBars {

    /**
     * Returns the object itself, giving Java-style callers an instance accessor.
     */
    val instance: StatusBars
        get() = this

    fun setStatusBarColor(window: Window, color: Int) {
        window.statusBarColor = color
    }

    fun setNavigationBarColor(window: Window, color: Int) {
        window.navigationBarColor = color
    }

    private fun makeStatusBarTransparent(window: Window) {
        window.statusBarColor = Color.TRANSPARENT
        val decor = window.decorView
        // This assignment replaces any flags set earlier, such as those from hideSystemBars,
        // rather than combining with them.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    private fun enableCutoutMode(window: Window) {
        // The cutout mode field exists only from API 28, so older devices skip this step; the
        // edited attributes are assigned back to the window so the change takes effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    /**
     * Apply an edge-to-edge layout: transparent status bar with the content laid out behind it,
     * and opt-in to display cutout rendering on short edges for P+ devices.
     */
    fun applyEdgeToEdge(window: Window) {
        makeStatusBarTransparent(window)
        enableCutoutMode(window)
    }

    fun setLayoutFullscreen(window: Window) {
        val decor = window.decorView
        // Adding LAYOUT_HIDE_NAVIGATION also extends content behind the navigation bar, while both
        // bars stay visible.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        enableCutoutMode(window)
    }

    fun hideSystemBars(window: Window) {
        val decor = window.decorView
        // FULLSCREEN and HIDE_NAVIGATION hide both bars, and IMMERSIVE_STICKY lets a swipe show
        // them briefly before they hide again.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        enableCutoutMode(window)
    }

    fun setBarColors(window: Window, color: Int) {
        setStatusBarColor(window, color)
        setNavigationBarColor(window, color)
    }

    fun getStatusBarHeight(context: Context): Int {
        try {
            val identifier = Resources.getSystem().getIdentifier(
                decryptBase64(byteArrayOf(), 241),
                NativeStringDecoder.decodeString(byteArrayOf(), 151), NativeStringDecoder.decodeString(byteArrayOf(), 75)
            )
            // getIdentifier returns 0 when no resource matches, so only a positive value counts as
            // found.
            if (identifier > 0) {
                val resValue = context.resources.getDimensionPixelSize(identifier)
                var temp = Resources.getSystem().getDimensionPixelSize(identifier)
                // When the system value is smaller, the app value is converted by the ratio of
                // densities, e.g. app 72 px at density 3.0 with system density 2.625 gives 72 *
                // 2.625 / 3.0 = 63.
                if (temp < resValue) {
                    // Rescale the app's value from the app density to the system density.
                    val density = context.resources.displayMetrics.density
                    temp = (resValue * Resources.getSystem().displayMetrics.density / density).roundToInt()
                }
                return temp
            }
        } catch (ignored: Resources.NotFoundException) {
        }
        // Reached when the identifier is 0 or the dimension lookup threw NotFoundException.
        return 0
    }
}
