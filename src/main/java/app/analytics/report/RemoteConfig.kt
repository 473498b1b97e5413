/*
 * Holds remote config switches and limits, and each field is tagged through PrefKey with the JSON
 * key it maps to. Most string defaults, and the values that the boolean checks compare fields
 * against, are produced at runtime by decodeString or decryptBase64.
 */
package app.analytics.report

import app.crypto.strings.decryptBase64
import app.ads.config3.JsonField as PrefKey
import com.m.codec.NativeStringDecoder.decodeString

/**
 * 远程配置数据类，字段由 JSON 键映射。
 */
data class RemoteConfig(
    @field:PrefKey("showPrivacy") var privacy: String? = decodeString(byteArrayOf(), 15),
    @field:PrefKey("showWallpaper") var wallpaper: String? = decodeString(byteArrayOf(), 32),
    @field:PrefKey("showPermission") var permission: String? = decodeString(byteArrayOf(), 172),
    @field:PrefKey("a") var slotA: String? = decodeString(byteArrayOf(), 229),
    @field:PrefKey("b") var slotB: String? = decryptBase64(byteArrayOf(), 255),
    @field:PrefKey("permissionCtr") var permissionCtr: String = decodeString(byteArrayOf(), 233),
    @field:PrefKey("permissionTimeoutInit") var permissionTimeoutInit: String? = null,
    @field:PrefKey("maxPerSdk") var maxPerSdk: Int = 28,
    @field:PrefKey("showWidget") var widget: String? = decodeString(byteArrayOf(), 34),
    @field:PrefKey("nqdt") var queryDataType: String? = decodeString(byteArrayOf(), 124),
) {

    // 以下开关判断均与约定的开启值比较
    fun isPrivacyShown(): Boolean = decodeString(byteArrayOf(), 85) == privacy

    /**
     * Null, or a value that differs in any character or case, counts as off because the comparison
     * is exact equality.
     */
    fun isWallpaperShown(): Boolean = wallpaper == decodeString(byteArrayOf(), 199)

    fun isSlotAEnabled(): Boolean = slotA == decodeString(byteArrayOf(), 14)

    fun isPermissionShown(): Boolean = permission == decodeString(byteArrayOf(), 225)

    /**
     * Only privacy, wallpaper, permission, slotA and queryDataType appear in the text, and the
     * result ends with ')'.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        // The labels between the values are decoded at runtime rather than written as literals.
        sb.append(decryptBase64(byteArrayOf(), 147))
            .append(privacy)
            .append(decryptBase64(byteArrayOf(), 210))
            .append(wallpaper)
            .append(decryptBase64(byteArrayOf(), 228))
            .append(permission)
            .append(decodeString(byteArrayOf(), 3))
            .append(slotA)
            .append(decryptBase64(byteArrayOf(), 23))
        sb.append(queryDataType).append(')')
        return sb.toString()
    }
}
