/*
 * Answers cutout questions from two sources: a string read through a reflected two-String method,
 * and a dimension resource looked up by name. hasCutout compares that string with a fixed value.
 * getCutoutInsets passes the resource's pixel size to rotationInsets, or defers to the parent
 * class when the size is zero.
 */
package app.display.cutout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder

class ResourceCutoutProvider : InsetsProvider() {

    private val className = decryptBase64(byteArrayOf(), 225)

    @SuppressLint("PrivateApi")
    fun callStringMethod(key: String, defaultValue: String): String {
        try {
            val temp: Class<*> = Class.forName(className)
            val parameterTypes =
                arrayOf<Class<*>>(String::class.java,
                    String::class.java)
            val method = temp.getMethod(decryptBase64(byteArrayOf(), 181), *parameterTypes)
            return method.invoke(temp, key, defaultValue) as String? ?: throw NullPointerException(
                NativeStringDecoder.decodeString(byteArrayOf(), 246)
            )
        } catch (e: Exception) {
            // Every failure is swallowed and the default returned, including the
            // NullPointerException for a null result, so a failed lookup acts as if the key were
            // unset.
            e.printStackTrace()
        } catch (t: Throwable) {
            // Any other failure falls back to the default value.
        }
        return defaultValue
    }

    override fun getCutoutInsets(context: Context): Rect {
        val resourceName = NativeStringDecoder.decodeString(byteArrayOf(), 9)
        val resourceType = decryptBase64(byteArrayOf(), 156)
        val packageName = NativeStringDecoder.decodeString(byteArrayOf(), 108)

        val insetsWidthResourceId =
            context.resources.getIdentifier(resourceName, resourceType, packageName)
        // getIdentifier returns 0 when no such resource exists, so a missing resource and a
        // zero-sized one both take the fallback path.
        val insetsWidth =
            if (insetsWidthResourceId > 0) context.resources.getDimensionPixelSize(insetsWidthResourceId) else 0
        if (insetsWidth == 0) {
            return super.getCutoutInsets(context)
        }
        return rotationInsets(context, insetsWidth)
    }

    override fun hasCutout(context: Context): Boolean {
        val propertyKey = NativeStringDecoder.decodeString(byteArrayOf(), 231)
        val defaultValue = NativeStringDecoder.decodeString(byteArrayOf(), 56)
        val propertyValue = callStringMethod(propertyKey, defaultValue)
        return propertyValue == NativeStringDecoder.decodeString(byteArrayOf(), 26)
    }
}
