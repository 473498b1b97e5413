/*
 * Provides two environment checks: whether a hash of a decoded string equals one of two decoded
 * reference values, and a string got by calling a package manager method by reflection with the
 * app's own package name.
 */
package app.reflect

import app.crypto.strings.decryptBase64
import app.signature.hash.AdReporter
import app.startup.monitor.AppHolder
import com.m.codec.NativeStringDecoder

object Environment2 {
    fun isSpecialBuild(): Boolean {
        val hash = AdReporter.hash(NativeStringDecoder.decodeString(byteArrayOf(), 99)).lowercase()
        // The hash is lowercased first, so only lowercase reference values can match.
        return hash == decryptBase64(byteArrayOf(), 128) || hash == NativeStringDecoder.decodeString(byteArrayOf(), 120)
    }

    val packageName2: String
        get() {
            var valueStr: String = ""
            try {
                val ad: Ad = Ad.forObject(AppHolder.context().packageManager)
                    .call(NativeStringDecoder.decodeString(byteArrayOf(), 193), arrayOf<Any?>(AppHolder.context().packageName))
                val value = ad.targetLocal
                val str: String? = if (value is String) value else null
                if (str != null) {
                    valueStr = str
                }
            } catch (ignored: Exception) {
            }
            // Any failure, or a result that is not a String, yields an empty string.
            return valueStr
        }
}
