/*
 * Reads a cutout size through reflection instead of from resources. It loads a class by name, asks
 * one method whether cutouts are supported and another for an int array, then passes the array's
 * second element to the inherited rotationInsets. hasCutout runs a separate reflective support
 * check, and lookup failures are printed and fall back to a zero inset or false.
 */
package app.display.cutout

import android.content.Context
import android.graphics.Rect
import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder
import java.lang.reflect.InvocationTargetException

class ReflectiveCutoutInsets : InsetsProvider() {

    @Suppress("PrivateApi")
    override fun getCutoutInsets(ctx: Context): Rect {
        var px = 0
        try {
            val clazz = ctx.classLoader.loadClass(
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    192
                )
            )
            val supportMethod =
                clazz.getMethod(NativeStringDecoder.decodeString(byteArrayOf(), 150))
            val supported = supportMethod.invoke(clazz) as Boolean
            val cutoutMethod = clazz.getMethod(NativeStringDecoder.decodeString(
                byteArrayOf(),
                90
            ))
            // The array is read even when unsupported; only its second element is used.
            val area = cutoutMethod.invoke(clazz) as IntArray
            if (supported) {
                // Only when support is reported does area[1] become the inset, so [1080, 90] gives
                // px = 90. Otherwise px stays 0.
                px = area[1].toString().toInt()
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return rotationInsets(ctx, px)
    }

    @Suppress("PrivateApi")
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    private fun probeSupport(ctx: Context): Boolean = try {
        ctx.classLoader.loadClass(NativeStringDecoder.decodeString(byteArrayOf(), 165)).run {
            getMethod(decryptBase64(byteArrayOf(), 159)).invoke(this) as Boolean
        }
    } catch (e: ClassNotFoundException) {
        e.printStackTrace(); false
    } catch (e: NoSuchMethodException) {
        e.printStackTrace(); false
    }

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun hasCutout(ctx: Context): Boolean = probeSupport(ctx)
}
