/*
 * Looks up a named resource in the app's own package at runtime and converts its string value to
 * an Int, String or Boolean. Any failure in the lookup or conversion gives -1, an empty string or
 * false.
 */
package app.config.xml2

import android.content.Context
import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder

/**
 * Android 资源读取工具封装。
 */
object ResourceReader {

    fun getIntResource(context: Context, resourceName: String): Int {
        return try {
            val resourceId = context.resources.getIdentifier(
                resourceName,
                decryptBase64(byteArrayOf(), 79),
                context.packageName
            )
            val resourceValue = context.resources.getString(resourceId)
            // A value that does not parse as an integer also yields -1, so a stored -1 cannot be
            // told apart from a failure.
            resourceValue.toIntOrNull() ?: -1
        } catch (e: Exception) {
            -1
        }
    }

    fun getStringResource(context: Context, resourceName: String): String {
        return try {
            val resourceId = context.resources.getIdentifier(
                resourceName,
                NativeStringDecoder.decodeString(byteArrayOf(), 19),
                context.packageName
            )
            context.resources.getString(resourceId)
        } catch (e: Exception) {
            ""
        }
    }

    fun getBooleanResource(context: Context, resourceName: String): Boolean {
        return try {
            val resourceId = context.resources.getIdentifier(
                resourceName,
                NativeStringDecoder.decodeString(byteArrayOf(), 108),
                context.packageName
            )
            val resourceValue = context.resources.getString(resourceId)
            // toBoolean is true only for "true" in any letter case; any other text, such as "1" or
            // "yes", gives false.
            resourceValue.toBoolean()
        } catch (e: Exception) {
            false
        }
    }
}
