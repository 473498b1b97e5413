/*
 * Finds the part of an activity's visible window that display cutouts leave free, and whether
 * there is a cutout at all. Above API 28 it reads the platform DisplayCutout from the decor view's
 * root window insets. From API 26 to 28 it asks a strategy object chosen by device brand, and
 * below that it reports no cutout and zero insets. getVisibleSafeArea takes the visible display
 * frame and moves each edge inward by the matching safe inset.
 */
package app.notch

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.DisplayCutout

import androidx.annotation.RequiresApi

import com.oh.xbt.StringDecoder

import app.util.text.codec.bytes.ByteStringDecoder

import java.lang.reflect.InvocationTargetException
import java.util.Locale

import kotlin.jvm.JvmStatic

/**
 * Notch utility class.
 */
object NotchUtils {

    /**
     * Get the safe area of the display.
     *
     * @param activity The Activity.
     * @return The safe area rect.
     */
    @JvmStatic
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun getVisibleSafeArea(activity: Activity): Rect {
        val visibleFrame = getVisibleFrame(activity)
        val insets = when {
            // API 28 itself goes to the strategy branch, because this test is strictly greater
            // than P.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.P -> getCutoutInsets(activity)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> getStrategyInsets(activity)
            else -> Rect(0, 0, 0, 0)
        }
        // For example, a frame of (0,0,1080,2200) with a top inset of 80 becomes (0,80,1080,2200):
        // left and top grow, while right and bottom shrink.
        visibleFrame.left += insets.left
        visibleFrame.top += insets.top
        visibleFrame.right -= insets.right
        visibleFrame.bottom -= insets.bottom
        return visibleFrame
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun getDisplayCutout(activity: Activity): DisplayCutout? {
        // Root window insets are null while the view is not attached, so this throws instead of
        // returning null. A null cutout means the display has none.
        return (activity.window.decorView.rootWindowInsets ?: throw NullPointerException(
            ByteStringDecoder.decode(byteArrayOf(), 155))).displayCutout
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun getCutoutInsets(activity: Activity): Rect {
        // With no cutout the insets are empty, so the safe area is the same as the visible frame.
        val displayCutout = getDisplayCutout(activity) ?: return Rect()
        return Rect(
            displayCutout.safeInsetLeft,
            displayCutout.safeInsetTop,
            displayCutout.safeInsetRight,
            displayCutout.safeInsetBottom
        )
    }

    /**
     * Return whether there are marks for the display area.
     *
     * @return `true`: yes<br></br>`false`: no
     */
    @JvmStatic
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun hasCutout(activity: Activity): Boolean {
        when {
            Build.VERSION.SDK_INT > Build.VERSION_CODES.P -> return getDisplayCutout(activity) != null
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> return createStrategy().hasCutout(activity)
            else -> return false
        }
    }

    private fun getVisibleFrame(activity: Activity): Rect {
        val visibleDisplayFrame = Rect()
        val window = activity.window
        val decorView = window.decorView
        decorView.getWindowVisibleDisplayFrame(visibleDisplayFrame)
        return visibleDisplayFrame
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    private fun getStrategyInsets(activity: Activity): Rect {
        val strategy = createStrategy()
        // Insets are requested only when the strategy reports a cutout; otherwise zero insets are
        // used.
        return if (strategy.hasCutout(activity))
            strategy.getSafeInsets(activity)
        else
            Rect()
    }

    /**
     * Picks the cutout strategy that matches the device brand.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createStrategy(): DefaultStrategy {
        val brand = getBrand()
        // Upper-casing with the root locale keeps the comparison independent of the device
        // language. Brands that match none of the four cases use DefaultStrategy.
        return when (brand.uppercase(Locale.ROOT)) {
            StringDecoder.decode(byteArrayOf(), 116) -> VendorStrategyA()
            StringDecoder.decode(byteArrayOf(), 246) -> VendorStrategyB()
            ByteStringDecoder.decode(byteArrayOf(), 91) -> VendorStrategyC()
            ByteStringDecoder.decode(byteArrayOf(), 147) -> VendorStrategyD()
            else -> DefaultStrategy()
        }
    }

    private fun getBrand(): String {
        return Build.BRAND
    }

    private fun log(message: Any) {
        Log.d(StringDecoder.decode(byteArrayOf(), 147), message.toString())
    }
}
