/*
 * Holds a package list and an interval string from JSON, and resolves the interval to a Long that
 * it caches in a transient field.
 */
package app.ads.config3

import app.ads.config3.JsonField as JsonName

/**
 * wk 包名列表及间隔配置
 */
class WkPakConfig {
    @JsonName("wkPakList")
    var wkPakList: List<String>? = null

    @JsonName("wkInterval")
    var wkInterval: String = ""

    /**
     * -1 means not yet resolved, which makes the getter parse wkInterval.
     */
    @Transient
    private var resolvedInterval: Long = -1L

    fun setResolvedInterval(value: Long) {
        this.resolvedInterval = value
    }
    fun getResolvedInterval(): Long {
        // Example: "abc" parses to null and becomes 0, then 300; "-5" stays -5, then also becomes
        // 300.
        if (resolvedInterval < 0) {
            val number = wkInterval.toLongOrNull()
            resolvedInterval = number ?: 0L
        }
        // 未配置或无效时默认 300
        if (resolvedInterval <= 0) resolvedInterval = 300
        return resolvedInterval
    }
}
