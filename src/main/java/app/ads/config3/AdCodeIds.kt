/*
 * Holds the ad code IDs and an SDK app id as mutable strings, each empty by default and bound
 * through JsonField to a JSON key of the same name.
 */
package app.ads.config3

import app.ads.config3.JsonField as JsonName

/**
 * 广告代码ID配置
 */
class AdCodeIds{
    @JsonName("interstitialCodeId")
    var interstitialCodeId: String = ""

    @JsonName("preAdCodeId")
    var preAdCodeId: String = ""

    @JsonName("excitingAdCodeId")
    var excitingAdCodeId: String = ""

    @JsonName("bannerCodeId")
    var bannerCodeId: String = ""

    @JsonName("minAdCodeId")
    var minAdCodeId: String = ""

    @JsonName("sdkAppid")
    var sdkAppid: String = ""
}
