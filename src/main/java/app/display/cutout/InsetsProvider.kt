/*
 * Turns one pixel value into a rotation-aware Rect. getCutoutInsets looks up a dimension resource
 * by name and passes its pixel value to rotationInsets, which puts it on the edge that matches the
 * default display's rotation. Subclasses override getCutoutInsets and hasCutout but reuse
 * rotationInsets.
 */
package app.display.cutout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.Surface
import android.view.WindowManager
import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder
import java.lang.reflect.InvocationTargetException

open class InsetsProvider {

    @Suppress("Deprecation")
    fun rotationInsets(ctx: Context, px: Int): Rect {
        val rotation =
            (ctx.getSystemService(NativeStringDecoder.decodeString(byteArrayOf(), 211)) as WindowManager).defaultDisplay.rotation
        // Example: px = 80 at ROTATION_90 gives Rect(80, 0, 0, 0), a left inset, while at
        // ROTATION_0 the same value becomes the top inset.
        return when (rotation) {
            Surface.ROTATION_0 -> Rect(0, px, 0, 0)
            Surface.ROTATION_90 -> Rect(px, 0, 0, 0)
            Surface.ROTATION_270 -> Rect(0, 0, px, 0)
            // Any other rotation, 180° included, gets no inset.
            else -> Rect(0, 0, 0, 0)
        }
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    open fun getCutoutInsets(ctx: Context): Rect {
        val id = ctx.resources.getIdentifier(
            decryptBase64(byteArrayOf(), 142), decryptBase64(
                byteArrayOf(
                ), 194
            ), NativeStringDecoder.decodeString(byteArrayOf(), 61)
        )
        // getIdentifier returns 0 when no resource matches, so a missing resource gives a zero
        // inset on every edge.
        val px = if (id > 0) ctx.resources.getDimensionPixelOffset(id) else 0
        return rotationInsets(ctx, px)
    }

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    open fun hasCutout(ctx: Context): Boolean = false
}
