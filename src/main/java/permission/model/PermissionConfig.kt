/*
 * Holds permission-related settings that are mapped by JsonName, most of them as strings. Four of
 * the string flags are turned into Booleans by comparing each against a fixed decoded value. Every
 * field has a default, so an instance can be built with no arguments.
 */
package permission.model

import app.json.mapper.annotations.JsonName
import app.common.text.codec.impl.TextDecoder
import com.oh.xbt.StringDecoder

/**
 * As a data class, equals, hashCode and copy use all ten constructor fields. toString is
 * overridden, and valueB, permissionCtr, permissionTimeoutInit, maxPerSdk and showWidget never
 * appear in it.
 */
data class PermissionConfig(
        @JsonName("showPrivacy")
    var showPrivacy: String? = StringDecoder.decode(byteArrayOf(), 188) ,
        @JsonName("showWallpaper")
    var showWallpaper: String? = StringDecoder.decode(byteArrayOf(), 209) ,
        @JsonName("showPermission")
    var showPermission: String? = StringDecoder.decode(byteArrayOf(), 254) ,
        @JsonName("a")
    var valueA: String? = StringDecoder.decode(byteArrayOf(), 153) ,
        @JsonName("b")
    var valueB: String? = StringDecoder.decode(byteArrayOf(), 7) ,
        @JsonName("permissionCtr")
    var permissionCtr: String = StringDecoder.decode(byteArrayOf(), 89),
        @JsonName("permissionTimeoutInit")
    var permissionTimeoutInit: String? = null,
        @JsonName("maxPerSdk")
    var maxPerSdk: Int = 28,
        @JsonName("showWidget")
    var showWidget: String? = TextDecoder.decode(byteArrayOf(), 137) ,
        @JsonName("nqdt")
    var nqdt: String? = StringDecoder.decode(byteArrayOf(), 93)
 ) {
    /**
     * Exact string equality with the field, recomputed on every read. showWidget, valueB and nqdt
     * get no such Boolean view.
     */
    val isShowPrivacy: Boolean
        get() = showPrivacy == TextDecoder.decode(byteArrayOf(), 82)

    val isShowWallpaper: Boolean
        get() = showWallpaper == com.oh.xbt.StringDecoder.decode(byteArrayOf(), 88)

    val isShowPermission: Boolean
        get() = showPermission == com.oh.xbt.StringDecoder.decode(byteArrayOf(), 159)

    val isValueA: Boolean
        get() = valueA == TextDecoder.decode(byteArrayOf(), 51)

    // Only some of the fields are included.
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 101) + showPrivacy +
            TextDecoder.decode(byteArrayOf(), 183) + showWallpaper +
            StringDecoder.decode(byteArrayOf(), 97) + showPermission +
            TextDecoder.decode(byteArrayOf(), 234) + valueA +
            TextDecoder.decode(byteArrayOf(), 135) + nqdt + ')'
}
