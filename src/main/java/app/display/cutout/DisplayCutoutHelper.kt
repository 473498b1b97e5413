/*
 * Computes the part of an activity's window that is clear of a display cutout, and reports whether
 * a cutout exists. Both public entry points branch on the API level. From 28 they use the platform
 * DisplayCutout read from the decor view's root insets. On 26 and 27 an InsetsProvider chosen by
 * device brand answers, and below 26 no cutout is assumed. The result starts from the window's
 * visible display frame and is shrunk by the cutout insets.
 */
package app.display.cutout

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.DisplayCutout
import androidx.annotation.RequiresApi
import com.m.codec.NativeStringDecoder
import java.lang.reflect.InvocationTargetException
import java.util.Locale

object DisplayCutoutHelper {
    @JvmStatic
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun getSafeInsets(activity: Activity): Rect {
        val safeInsets = getVisibleFrame(activity)
        val above28 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
        // Below API 26 an empty Rect is used, so the visible frame comes back unchanged.
        val cutout = if (above28) getDisplayCutoutRect(activity)
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getProviderInsets(activity)
        } else Rect()

        // Left and top insets move those edges inward by adding, and right and bottom insets by
        // subtracting. For example, a frame of (0, 0, 1080, 2340) with a top inset of 80 becomes
        // (0, 80, 1080, 2340).
        safeInsets.left += cutout.left
        safeInsets.top += cutout.top
        safeInsets.right -= cutout.right
        safeInsets.bottom -= cutout.bottom

        return safeInsets
    }

    @RequiresApi(28)
    private fun getDisplayCutoutRect(activity: Activity): Rect {
        // A null cutout yields an all-zero Rect, which leaves the frame untouched in
        // getSafeInsets.
        val displayCutout = getDisplayCutout(activity) ?: return Rect()

        return Rect(
            displayCutout.safeInsetLeft,
            displayCutout.safeInsetTop,
            displayCutout.safeInsetRight,
            displayCutout.safeInsetBottom
        )

    }

    @RequiresApi(26)
    private fun getProviderInsets(activity: Activity): Rect {
        val provider = selectProvider()
        return if (provider.hasCutout(activity)) provider.getCutoutInsets(activity) else Rect()
    }

    @RequiresApi(28)
    private fun getDisplayCutout(activity: Activity): DisplayCutout? {
        val decorView = activity.window.decorView
        // rootWindowInsets is null until the decor view is attached to a window, so calling this
        // too early throws NullPointerException rather than returning null.
        val windowInsets =
            decorView.rootWindowInsets
                ?: throw NullPointerException(NativeStringDecoder.decodeString(byteArrayOf(), 111))
        return windowInsets.displayCutout
    }

    private fun getBrand(): String {
        return Build.BRAND
    }

    private fun getVisibleFrame(activity: Activity): Rect {
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        return rect
    }

    @RequiresApi(26)
    private fun selectProvider(): InsetsProvider {
        val provider: InsetsProvider
        // The brand is upper-cased with Locale.ROOT so the match does not depend on the device
        // language. A brand matching none of the four names falls to the base InsetsProvider, and
        // a new provider is built on every call.
        when (getBrand().uppercase(Locale.ROOT)) {
            NativeStringDecoder.decodeString(byteArrayOf(), 247) -> provider =
                ReflectiveCutoutInsets()

            NativeStringDecoder.decodeString(byteArrayOf(), 26) -> provider =
                FlagQueryCutoutProvider()

            NativeStringDecoder.decodeString(byteArrayOf(), 68) -> provider =
                FeatureCutoutProvider()

            NativeStringDecoder.decodeString(byteArrayOf(), 170) -> provider =
                ResourceCutoutProvider()

            else -> provider = InsetsProvider()
        }
        return provider
    }

    private fun logDebug(msg: Any) {
        val message = msg.toString()
        Log.d(NativeStringDecoder.decodeString(byteArrayOf(), 142), message)
    }

    @JvmStatic
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun hasDisplayCutout(activity: Activity): Boolean {
        // Stays false below API 26.
        var result = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val displayCutout = getDisplayCutout(activity)
            // A cutout is reported exactly when the platform returns a non-null DisplayCutout;
            // this throws like getDisplayCutout if the view is not yet attached.
            result = displayCutout != null
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            result = selectProvider().hasCutout(activity)
        }
        return result
    }
}
