/*
 * Reads typed settings from the map returned by ConfigManager.getConfigMap, keeping every value as
 * a string and parsing it on demand. All getters go through getString, which yields an empty
 * string when the map or key is absent, so each numeric parser then falls back to the caller's
 * default. Booleans are built on getInt and lists on getStringList, and the argument-less helpers
 * pair a decoded key with a fixed default.
 */
package app.analytics.report

import app.base.common.settings.keys.AppConfig
import app.crypto.strings.StringDecoder
import app.crypto.cipher.JsonUtils
import com.google.gson.reflect.TypeToken
import com.m.codec.NativeStringDecoder

object ConfigValues {

    /**
     * A null map and a missing key both come back as an empty string, never null.
     */
    fun getString(key: String): String {
        return ConfigManager.getConfigMap()?.get(key) ?: ""
    }

    fun getDefaultEnabled() = getBoolean(AppConfig.switchKey(), true)

    /**
     * Any nonzero integer counts as true; text that is not an integer, such as "true", yields the
     * default, so getBoolean(k, true) on "true" returns true only through the fallback 1.
     */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return getInt(key, if (defaultValue) 1 else 0) != 0
    }

    /**
     * An empty value maps to null rather than an empty list; any other value is parsed as a JSON
     * string array by JsonUtils.
     */
    fun getStringList(key: String): List<String>? {
        val jsonString = getString(key)
        return if (jsonString.isEmpty()) {
            null
        } else {
            val type = object : TypeToken<List<String>>() {}.type
            JsonUtils.fromJson(jsonString, type) as List<String>?
        }
    }

    fun getDouble(key: String, defaultValue: Double = 0.0): Double {
        return getString(key).toDoubleOrNull() ?: defaultValue
    }

    /**
     * Falls back to 15000 milliseconds when the decoded key is absent or its value is not a whole
     * number.
     */
    fun getTimeoutMillis(): Long = getLong(NativeStringDecoder.decode(byteArrayOf(), 0x5a), 15000L)

    fun getFloat(key: String, defaultValue: Float = 0f): Float {
        return getString(key).toFloatOrNull() ?: defaultValue
    }

    fun getLongOr1(defaultValue: Long = 0L): Long = getLong(NativeStringDecoder.decode(byteArrayOf(), 0x17), defaultValue)

    fun getFlagDisabled(): Boolean = getBoolean(StringDecoder.decode(byteArrayOf(), 0x0F), false)

    fun getFlagEnabled(): Boolean = getBoolean(StringDecoder.decode(byteArrayOf(), 0x16), true)

    fun getLongOr2(defaultValue: Long = 0L): Long = getLong(NativeStringDecoder.decode(byteArrayOf(), 0x55), defaultValue)

    fun getLongOr3(defaultValue: Long = 0L): Long = getLong(NativeStringDecoder.decode(byteArrayOf(), 0xdc), defaultValue)

    fun getLongOr4(defaultValue: Long = 0L): Long = getLong(NativeStringDecoder.decode(byteArrayOf(), 0x30), defaultValue)

    fun getFloatOr(defaultValue: Float = 1f): Float = getFloat(NativeStringDecoder.decode(byteArrayOf(), 0x42), defaultValue)

    fun getIntOr(defaultValue: Int = 0): Int = getInt(StringDecoder.decode(byteArrayOf(), 0xA4), defaultValue)

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return getString(key).toIntOrNull() ?: defaultValue
    }

    fun getFloatNamed(defaultValue: Float = 0f): Float = getFloat(StringDecoder.decode(byteArrayOf(), 0xCF), defaultValue)

    fun getFirstStringList(): List<String>? = getStringList(NativeStringDecoder.decode(byteArrayOf(), 0x80))

    fun getSecondStringList(): List<String>? = getStringList(NativeStringDecoder.decode(byteArrayOf(), 0x2e))

    fun getLongOr5(defaultValue: Long = 0L): Long = getLong(StringDecoder.decode(byteArrayOf(), 0x33), defaultValue)

    /**
     * Elements that are not integers become 0, so ["5","x"] gives [5, 0]; a null string list stays
     * null.
     */
    fun getIntList(key: String): List<Int>? {
        return getStringList(key)?.map { it.toIntOrNull() ?: 0 }
    }


    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return getString(key).toLongOrNull() ?: defaultValue
    }

    fun getIntDefaultValue(): Int = getInt(StringDecoder.decode(byteArrayOf(), 0x10), 60)

}
