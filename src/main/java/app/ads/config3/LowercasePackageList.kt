/*
 * Supplies lowercased package keys read from a JSON array in ConfigManager, and falls back to four
 * built-in names when the value is empty, unparsable or not an array. The constructor calls
 * fillDefaults from DefaultFlagFiller. toString reports each key with its display name and one of
 * two decoded statuses, chosen by its flag value.
 */
package app.ads.config3

import app.analytics.report.ConfigManager
import app.common.config.AppConfig
import app.crypto.strings.StringDecoder
import com.m.codec.NativeStringDecoder
import jsonhelper.core.util.AdReporter
import java.util.Locale

class LowercasePackageList : DefaultFlagFiller() {
    init {
        initialize()
    }
    private fun initialize() {
        // 在初始化时填充默认值
        fillDefaults()
    }
    /**
     * 格式化输出：每项为 "名称:状态"，以逗号分隔
     */
    override fun toString(): String {
        // joinToString is given no separator, so Kotlin's default ", " is used; a key with no
        // display name is shown as itself.
        return flagKeys().joinToString { flag ->
            val app = displayNames()[flag] ?: flag
            val status = if (flagValue(flag) == NativeStringDecoder.decodeString(byteArrayOf(), 248))
                NativeStringDecoder.decodeString(byteArrayOf(), 236)
            else
                NativeStringDecoder.decodeString(byteArrayOf(), 119)
            "$app:$status"
        }
    }

    override fun getKeys(): List<String> {
        val json = ConfigManager.getString(AppConfig.packageListKey())
        val defaults = listOf(
            NativeStringDecoder.decodeString(byteArrayOf(), 63),
            StringDecoder.decodeString(byteArrayOf(), 252),
            NativeStringDecoder.decodeString(byteArrayOf(), 5),
            NativeStringDecoder.decodeString(byteArrayOf(), 216)
        )
        // The fallback list is returned as is, so unlike parsed entries it is not lowercased.
        if (json.isNullOrEmpty()) return defaults

        val parser = AdReporter.parser
        val element = try {
            parser.parse(json)
        } catch (e: Exception) {
            AdReporter.errorListener?.onError(json, e)
            return defaults
        }
        // 仅接受 JSON 数组，其他类型使用默认值
        if (!element.isJsonArray) return defaults

        val gson = AdReporter.gson()
        val array = element.asJsonArray
        val size = array.size()
        val parsed = ArrayList<String>(size)
        for (i in 0 until size) {
            val item = array.get(i)
            // 无法解析的条目跳过
            val value = try {
                gson.fromJson(item, String::class.java)
            } catch (e: Exception) {
                AdReporter.errorListener?.onError(item.toString(), e)
                continue
            }
            parsed.add(value)
        }
        // This uses the device locale, so an entry "Com.X" becomes "com.x".
        return parsed.map { it.lowercase(Locale.getDefault()) }
    }
}
