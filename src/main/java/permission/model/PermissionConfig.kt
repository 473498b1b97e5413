package permission.model

import app.json.mapper.annotations.Ad as JsonKey
import app.common.text.codec.impl.TextDecoder
import com.oh.xbt.StringDecoder

data class PermissionConfig(
        @JsonKey("showPrivacy")
    var showPrivacy: String? = StringDecoder.decode(byteArrayOf(), 188) ,
        @JsonKey("showWallpaper")
    var showWallpaper: String? = StringDecoder.decode(byteArrayOf(), 209) ,
        @JsonKey("showPermission")
    var showPermission: String? = StringDecoder.decode(byteArrayOf(), 254) ,
        @JsonKey("a")
    var valueA: String? = StringDecoder.decode(byteArrayOf(), 153) ,
        @JsonKey("b")
    var valueB: String? = StringDecoder.decode(byteArrayOf(), 7) ,
        @JsonKey("permissionCtr")
    var permissionCtr: String = StringDecoder.decode(byteArrayOf(), 89),
        @JsonKey("permissionTimeoutInit")
    var permissionTimeoutInit: String? = null,
        @JsonKey("maxPerSdk")
    var maxPerSdk: Int = 28,
        @JsonKey("showWidget")
    var showWidget: String? = TextDecoder.decode(byteArrayOf(), 137) ,
        @JsonKey("nqdt")
    var nqdt: String? = StringDecoder.decode(byteArrayOf(), 93)
 ) {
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
