/*
 * Decides whether a subclass's task is active by checking global AppFlags in a fixed order and
 * comparing entries of valueMap with decoded constants. Each check goes through lookup, so a
 * missing or empty value falls back to one shared default. valueMap starts empty, so until it is
 * filled every check compares only that default.
 */
package app.ads.config3

import app.crypto.strings.decryptBase64
import app.flags.AppFlags
import com.m.codec.NativeStringDecoder

/**
 * 按全局标志与键值表判断是否生效的任务基类。
 */
abstract class ActionLogger {

    /** 有序的键 → 值映射表 */
    val actionMap = linkedMapOf(
        NativeStringDecoder.decode(byteArrayOf(), 179) to decryptBase64(byteArrayOf(), 236),
        decryptBase64(byteArrayOf(), 177) to NativeStringDecoder.decode(byteArrayOf(), 97),
        decryptBase64(byteArrayOf(), 134) to NativeStringDecoder.decode(byteArrayOf(), 164),
        NativeStringDecoder.decode(byteArrayOf(), 25) to NativeStringDecoder.decode(byteArrayOf(), 173),
        NativeStringDecoder.decode(byteArrayOf(), 146) to NativeStringDecoder.decode(byteArrayOf(), 43)
    )

    /** 运行时值映射（初始为空） */
    val valueMap = HashMap<String, String>()

    /** actionMap 的键列表 */
    val keyList = actionMap.keys.toList()

    /**
     * 判断当前任务是否生效。
     * 依次按全局标志选择对应的校验项；都不满足时按当前 keySize 查值比较。
     */
    fun isActive(): Boolean = when {
        // Order matters: keyAlgorithm is tested first, so when several flags are set only isTypeA
        // runs.
        AppFlags.keyAlgorithm() -> isTypeA()
        // Index 0 is read directly, so keySizes must be non-empty whenever keyAlgorithm is false.
        AppFlags.keySizes[0] == AppFlags.current().keySize -> isTypeD()
        AppFlags.longBuffer() -> isTypeC()
        AppFlags.isLegacyMode() -> isTypeB()
        else -> lookup(AppFlags.current().keySize) == NativeStringDecoder.decode(byteArrayOf(), 35)
    }

    /** 从 valueMap 取值，缺失或为空时返回默认值 */
    fun lookup(key: String): String =
        valueMap[key]?.takeIf { it.isNotEmpty() } ?: decryptBase64(byteArrayOf(), 84)

    /**
     * Like every isType check, an absent key compares lookup's fallback rather than null.
     */
    fun isTypeB() = lookup(NativeStringDecoder.decode(byteArrayOf(), 220)) == decryptBase64(byteArrayOf(), 38)

    fun isTypeC() = lookup(NativeStringDecoder.decode(byteArrayOf(), 165)) == decryptBase64(byteArrayOf(), 45)

    fun isTypeD() = lookup(NativeStringDecoder.decode(byteArrayOf(), 111)) == NativeStringDecoder.decode(byteArrayOf(), 69)

    fun isTypeA() = lookup(NativeStringDecoder.decode(byteArrayOf(), 184)) == decryptBase64(byteArrayOf(), 198)

    fun isTypeE() = lookup(decryptBase64(byteArrayOf(), 91)) == decryptBase64(byteArrayOf(), 38)

    /** 由子类实现的回调 */
    abstract fun flush()

}
