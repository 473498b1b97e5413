/*
 * Holds a process-wide map from route strings to values, joins path segments, resolves routes
 * through ARouter, and exposes a block of decoded text constants as static fields.
 */
package app.binding4

import app.crypto.strings.decryptBase64
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.router.buildOrNull
import com.m.codec.StringDecoder

object RouteStore {
    /**
     * Created on first access; getStore returns this same live map, so callers can change it
     * directly.
     */
    private val storage: MutableMap<String, Any> by lazy { mutableMapOf() }

    fun getStore(): MutableMap<String, Any> = storage

    /**
     * Joins with no separator and skips null or empty segments; with zero arguments the early
     * return gives "". Example: ("ab", null, "", "c") gives "abc" when neither kept segment ends
     * with the decoded character.
     */
    fun joinSegments(vararg segments: String?): String {
        if (segments.isEmpty()) return ""

        // 使用 StringBuilder 拼接多个字符串
        return buildString {
            segments.forEach { segment ->
                if (!segment.isNullOrEmpty()) {
                    // The length check keeps a segment that is only that character, so it is
                    // appended whole instead of becoming empty.
                    if (segment.endsWith(decryptBase64(byteArrayOf(), 171)) && segment.length > 1) {
                        append(
                            segment.subSequence(
                                0,
                                segment.length - 1
                            )
                        ) // 去掉当前段落末尾的一个字符
                    } else {
                        append(segment)
                    }
                }
            }
        }
    }

    /**
     * A second put for the same route replaces the earlier value.
     */
    fun put(route: String, value: Any) {
        getStore()[route] = value
    }

    /**
     * A missing route gives null; since T is erased, as? does not reject a value of another type
     * here, and a mismatch surfaces as ClassCastException where the caller uses it.
     */
    fun <T> get(route: String): T? {
        @Suppress("UNCHECKED_CAST")
        return getStore()[route] as? T
    }

    /**
     * When buildOrNull gives null this returns null without navigating; otherwise whatever
     * navigation() returns is handed back through an unchecked cast to T.
     */
    fun <T> navigateTo(route: String): T {
        // 路由
        val router =
            Router
                .getInstance()
        @Suppress("UNCHECKED_CAST")
        val route = router.buildOrNull(route) ?: return null as T
        val response = route.navigation()
        @Suppress("UNCHECKED_CAST")
        return response as T
    }

    @JvmField
    val textConst0: String = decryptBase64(byteArrayOf(), 109)

    @JvmField
    val textConst1: String = decryptBase64(byteArrayOf(), 148)

    @JvmField
    val textConst2: String = decryptBase64(byteArrayOf(), 27)

    @JvmField
    val textConst3: String = decryptBase64(byteArrayOf(), 181)

    @JvmField
    val textConst4: String = decryptBase64(byteArrayOf(), 24)

    @JvmField
    val textConst6: String = StringDecoder.decodeString(byteArrayOf(), 60)

    @JvmField
    val textConst7: String = StringDecoder.decodeString(byteArrayOf(), 243)

    @JvmField
    val textConst8: String = StringDecoder.decodeString(byteArrayOf(), 80)

    @JvmField
    val textConst9: String = decryptBase64(byteArrayOf(), 199)

    @JvmField
    val textConst10: String = decryptBase64(byteArrayOf(), 94)

    @JvmField
    val textConst11: String = decryptBase64(byteArrayOf(), 217)

    @JvmField
    val textConst12: String = decryptBase64(byteArrayOf(), 163)

    @JvmField
    val textConst13: String = StringDecoder.decodeString(byteArrayOf(), 27)

    @JvmField
    val textConst14: String = StringDecoder.decodeString(byteArrayOf(), 67)

    @JvmField
    val textConst15: String = StringDecoder.decodeString(byteArrayOf(), 156)

    @JvmField
    val textConst16: String = StringDecoder.decodeString(byteArrayOf(), 199)

    @JvmField
    val textConst17: String = decryptBase64(byteArrayOf(), 136)

    @JvmField
    val textConst18: String = decryptBase64(byteArrayOf(), 11)

    @JvmField
    val textConst19: String = StringDecoder.decodeString(byteArrayOf(), 151)

    @JvmField
    val textConst20: String = decryptBase64(byteArrayOf(), 174)

    @JvmField
    val textConst21: String = decryptBase64(byteArrayOf(), 95)

    @JvmField
    val textConst22: String = decryptBase64(byteArrayOf(), 150)

    @JvmField
    val textConst23: String = StringDecoder.decodeString(byteArrayOf(), 150)

    @JvmField
    val textConst24: String = StringDecoder.decodeString(byteArrayOf(), 72)

    @JvmField
    val textConst25: String = StringDecoder.decodeString(byteArrayOf(), 233)

    @JvmField
    val textConst26: String = decryptBase64(byteArrayOf(), 22)

    @JvmField
    val textConst27: String = decryptBase64(byteArrayOf(), 57)

    @JvmField
    val textConst28: String = StringDecoder.decodeString(byteArrayOf(), 2)

    @JvmField
    val textConst29: String = decryptBase64(byteArrayOf(), 91)

    /**
     * Object initialization evaluates every property in order, so the first use of RouteStore,
     * even a put, runs all these decoders first.
     */
    @JvmField
    val textConst30: String = decryptBase64(byteArrayOf(), 39)
}
