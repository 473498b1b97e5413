/*
 * Detects a cutout by calling, through reflection, an int-taking method on a class named by
 * decryptBase64, once per flag value. It reports a cutout if either flag query returns true.
 */
package app.display.cutout

import android.annotation.SuppressLint
import android.content.Context
import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder
import java.lang.reflect.InvocationTargetException

class FlagQueryCutoutProvider : InsetsProvider() {

    @SuppressLint("PrivateApi")
    private fun querySystemFlag(flag: Int): Boolean {
        try {
            val className = decryptBase64(byteArrayOf(), 86)
            val temp: Class<*> = Class.forName(className)
            val methodName = NativeStringDecoder.decodeString(byteArrayOf(), 142)
            val paramTypes = arrayOf(
                Int::class.javaPrimitiveType
            )
            val method = temp.getMethod(methodName, *paramTypes)
            // A missing class or method yields false. A null result throws NullPointerException,
            // and IllegalAccessException or InvocationTargetException from invoke reach
            // hasCutout's caller.
            return method.invoke(
                temp,
                flag
            ) as Boolean? ?: throw NullPointerException(decryptBase64(byteArrayOf(), 206))
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }
        return false
    }

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun hasCutout(context: Context): Boolean {
        // Both flags are always queried; the results are combined without short-circuiting.
        return querySystemFlag(32) or querySystemFlag(8)
    }
}
