/*
 * Holds ad settings as string fields tagged with JsonField, plus typed getters that parse them on
 * every read. ConfigKey and PrefKey are both aliases of JsonField, so the two annotation names
 * mark fields the same way. Numeric settings stay strings and are converted by the Int getters,
 * which fall back to fixed defaults when the text is not a whole number. sdkType is matched
 * against three decoded constants, and toString builds its text through BuilderUtils.finish.
 */
package app.ads.config3

import app.crypto.strings.decryptBase64
import app.news.card.LoginConfig
import app.ads.config3.JsonField as ConfigKey
import app.ads.config3.JsonField as PrefKey
import app.text.BuilderUtils
import com.m.codec.NativeStringDecoder

/**
 * 广告配置对象。
 */
class AdConfig {

    /** TT 广告配置 */
    @PrefKey("tt")
    val ttAd: LoginConfig.AppIdHolder? = null

    /** 百度广告配置 */
    @PrefKey("baidu")
    val baiduAd: LoginConfig.AppCode? = null

    /** SDK 类型 */
    @PrefKey("sdkType")
    var sdkType: String = ""

    /**
     * Read by isUseNewsAdEnabled, which is true only when this parses to exactly 1; for example
     * "01" parses to 1 and counts, while "yes" falls back to 0.
     */
    @PrefKey("useNewsAd")
    var useNewsAd: String = NativeStringDecoder.decode(byteArrayOf(), 152)

    @PrefKey("newsFirstAd")
    var newsFirstAd: String = NativeStringDecoder.decode(byteArrayOf(), 49)

    /**
     * Parsed by newsAdIntervalInt, so "5" gives 5, while "" or "5.0" give the default 3.
     */
    @PrefKey("newsAdInterval")
    var newsAdInterval: String = decryptBase64(byteArrayOf(), 8)

    @PrefKey("newsFont")
    var newsFont: String = decryptBase64(byteArrayOf(), 41)

    /**
     * Although marked deprecated, appId is still appended by toString.
     */
    @Deprecated(message = "no use")
    @PrefKey("appid")
    var appId: String = ""

    @Deprecated(message = "no use")
    @PrefKey("code")
    var code: String = ""

    @Deprecated(message = "no use")
    @PrefKey("appkey")
    var appKey: String = ""

    @Deprecated(message = "no use")
    @PrefKey("list_msg")
    var listMsg: String = ""

    @Deprecated(message = "no use")
    @ConfigKey("s1")
    var sourceMsg1: String = ""

    @Deprecated(message = "no use")
    @ConfigKey("t1")
    var targetMsg1: String = ""

    @Deprecated(message = "no use")
    @PrefKey("video_back")
    var videoBack: String = ""

    @Deprecated(message = "no use")
    @PrefKey("video_base")
    var videoBase: String = ""

    @Deprecated(message = "no use")
    @PrefKey("related_msg")
    var relatedMsg: String = ""

    /** 新闻页广告间隔转为 Int（默认 3） */
    val newsAdIntervalInt: Int
        get() = newsAdInterval.toIntOrNull() ?: 3

    /** 新闻页首条广告位置转为 Int（默认 1） */
    val newsFirstAdInt: Int
        get() = newsFirstAd.toIntOrNull() ?: 1

    /** 新闻页字体设置转为 Int（默认 1） */
    val newsFontInt: Int
        get() = newsFont.toIntOrNull() ?: 1

    /** 是否启用新闻页广告（值为 1 时启用） */
    val isUseNewsAdEnabled: Boolean
        get() = useNewsAd.toIntOrNull() ?: 0 == 1

    /**
     * The comparison runs on each read, so changing sdkType changes the result at once.
     */
    val isSdkTypeA: Boolean
        get() = sdkType == NativeStringDecoder.decode(byteArrayOf(), 186)

    val isSdkTypeB: Boolean
        get() = sdkType == decryptBase64(byteArrayOf(), 109)

    val isSdkTypeC: Boolean
        get() = sdkType == NativeStringDecoder.decode(byteArrayOf(), 15)

    /**
     * Appends labelled values in a fixed order; newsFont and the closing ']' are passed separately
     * to BuilderUtils.finish rather than appended here.
     */
    override fun toString(): String {
        return BuilderUtils.finish(
            StringBuilder()
                .append(NativeStringDecoder.decode(byteArrayOf(), 132)).append(sdkType)
                .append(decryptBase64(byteArrayOf(), 51)).append(appId)
                .append(NativeStringDecoder.decode(byteArrayOf(), 255)).append(useNewsAd)
                .append(decryptBase64(byteArrayOf(), 113)).append(newsFirstAd)
                .append(decryptBase64(byteArrayOf(), 174)).append(newsAdInterval)
                .append(NativeStringDecoder.decode(byteArrayOf(), 10)),
            newsFont,
            ']'
        )
    }

    /**
     * The tags are decoded once, when the companion object is initialised, and JvmField exposes
     * them to Java as static fields.
     */
    companion object {
        @JvmField
        val TAG_A: String = decryptBase64(byteArrayOf(), 118)

        @JvmField
        val TAG_B: String = decryptBase64(byteArrayOf(), 62)

        @JvmField
        val TAG_C: String = decryptBase64(byteArrayOf(), 10)
    }
}
