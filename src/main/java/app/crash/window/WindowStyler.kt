/*
 * Provides chainable helpers that change an Android window's status and navigation bars and its
 * system UI flags, and that push a view below the status bar. Each public window method returns
 * the same object so calls can be chained. The full-screen, immersive and transparent modes all
 * finish by letting content draw into the display cutout. The status bar inset is read from system
 * resources and then added to the view's height and top padding.
 */
package app.crash.window

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.crypto.strings.codec.impl.StringCipher
import com.m.codec.StringDecoder
import kotlin.math.roundToInt

// ─────────────────────────────────────────────────────────────────────────────
//  WINDOW STYLER  –  Fluent API for status/navigation bar colours, edge‑to‑edge
//  layouts, and immersive mode.
// ─────────────────────────────────────────────────────────────────────────────

object WindowStyler {

    /**
     * Gives both bars the same colour, status bar first, by chaining the two single-bar setters.
     */
    fun setBarColors(window: Window, color: Int): WindowStyler {
        return setStatusBarColor(window, color).setNavigationBarColor(window, color)
    }

    fun setStatusBarColor(window: Window, color: Int): WindowStyler {
        window.setStatusBarColor(color)
        return this
    }

    fun setNavigationBarColor(window: Window, color: Int): WindowStyler {
        window.setNavigationBarColor(color)
        return this
    }

    fun setFullScreenLayout(window: Window): WindowStyler {
        // Assigns rather than ORs the flags, so any system UI flags set earlier on the decor view
        // are cleared.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        enableCutoutMode(window)
        return this
    }

    fun setImmersiveMode(window: Window): WindowStyler {
        // Hides both bars, and the sticky flag lets a swipe show them only briefly; like the
        // layout mode, this replaces all earlier flags.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_FULLSCREEN
        enableCutoutMode(window)
        return this
    }

    fun isKeyguardLocked(context: Context): Boolean {
        // Returns false when the service is missing or is not a KeyguardManager.
        val km = context.getSystemService(StringDecoder.decode(byteArrayOf(), 48)) as? KeyguardManager
        return km?.isKeyguardLocked ?: false
    }

    fun setTransparentBars(window: Window): WindowStyler {
        applyFullscreenFlags(window)
        enableCutoutMode(window)
        return this
    }

    private fun applyFullscreenFlags(window: Window) {
        window.setStatusBarColor(Color.TRANSPARENT)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    private fun enableCutoutMode(window: Window) {
        // Cutout modes exist only from Android P, and the attributes are assigned back so the
        // window applies the change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    fun applyStatusBarPadding(context: Context, view: View): WindowStyler {
        val statusBarHeight = getStatusBarHeight(context)
        val params = view.layoutParams
        // WRAP_CONTENT and MATCH_PARENT are negative constants, so only a fixed height can be
        // grown at once; for example, 56px plus a 66px inset gives 122px. Each call adds the inset
        // again.
        if (params.height != ViewGroup.LayoutParams.WRAP_CONTENT && params.height != ViewGroup.LayoutParams.MATCH_PARENT) {
            params.height = statusBarHeight + params.height
            view.setPadding(view.paddingLeft, view.paddingTop + statusBarHeight, view.paddingRight, view.paddingBottom)
            view.layoutParams = params
        } else {
            // Posting waits for layout, so view.height holds the measured size rather than a
            // constant.
            view.post { applyTopInset(params, view, statusBarHeight) }
        }
        return this
    }

    private fun applyTopInset(params: ViewGroup.LayoutParams, view: View, height: Int) {
        params.height = view.height + height
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
        view.layoutParams = params
    }

    fun getStatusBarHeight(context: Context): Int {
        try {
            val res = Resources.getSystem().getIdentifier(
                StringCipher.decrypt(byteArrayOf(), 255),
                StringDecoder.decode(byteArrayOf(), 74),
                StringDecoder.decode(byteArrayOf(), 170)
            )
            if (res > 0) {
                val devicePixelDensity = context.resources.getDimensionPixelSize(res)
                var screenPixelDensity = Resources.getSystem().getDimensionPixelSize(res)
                // When the system value is smaller, the app value is rescaled to system density;
                // for example, app 72px at density 3.0 with system density 2.75 gives 66px.
                if (screenPixelDensity < devicePixelDensity) {
                    val logicalDensity = context.resources.displayMetrics.density
                    screenPixelDensity = (Resources.getSystem().displayMetrics.density * devicePixelDensity / logicalDensity).roundToInt()
                }
                return screenPixelDensity
            }
        } catch (ignored: Resources.NotFoundException) {}
        // Returns 0 when no identifier is found or the resource lookup throws.
        return 0
    }
}
