/*
 * Wraps an AdConfig and returns each of its nine string values with null replaced by an empty
 * string, so these getters never hand back null. getRawConfig gives access to the wrapped object
 * for anything not covered here. toString joins decoded labels with all nine values in a fixed
 * order and closes with a parenthesis.
 */
package app.ads.config3

import app.crypto.strings.StringDecoder
import com.m.codec.NativeStringDecoder

/**
 * 空安全广告配置包装类
 * 提供空值安全访问，避免空指针异常
 */

class NullSafeAdConfig(private val rawConfig: AdConfig) {
    fun getMaxIntervalOrEmpty(): String = rawConfig.maxInterval() ?: ""

    fun getPreAdCodeIdOrEmpty(): String = rawConfig.preAdCodeId() ?: ""

    fun getInterstitialCodeIdOrEmpty(): String = rawConfig.interstitialCodeId() ?: ""

    fun getExcitingAdCodeIdOrEmpty(): String = rawConfig.excitingAdCodeId() ?: ""

    fun getBannerCodeIdOrEmpty(): String = rawConfig.bannerCodeId() ?: ""

    fun getHighAdFasOrEmpty(): String = rawConfig.highAdFas() ?: ""

    fun getMinIntervalOrEmpty(): String = rawConfig.minInterval() ?: ""

    fun getSdkAppidOrEmpty(): String = rawConfig.sdkAppid() ?: ""

    fun getMinAdCodeIdOrEmpty(): String = rawConfig.minAdCodeId() ?: ""

    /**
     * Returns the wrapped instance itself, so the getters read whatever state that object holds at
     * the time they are called.
     */
    fun getRawConfig(): AdConfig {
        return rawConfig
    }

    override fun toString(): String {
        // Built from the OrEmpty getters, so a missing value shows as nothing after its label
        // instead of the text "null".
        return StringDecoder.decodeString(byteArrayOf(), 73) + getInterstitialCodeIdOrEmpty() +
            StringDecoder.decodeString(byteArrayOf(), 5) + getPreAdCodeIdOrEmpty() +
            NativeStringDecoder.decodeString(byteArrayOf(), 254) + getExcitingAdCodeIdOrEmpty() +
            NativeStringDecoder.decodeString(byteArrayOf(), 205) + getBannerCodeIdOrEmpty() +
            StringDecoder.decodeString(byteArrayOf(), 212) + getMinAdCodeIdOrEmpty() +
            NativeStringDecoder.decodeString(byteArrayOf(), 63) + getSdkAppidOrEmpty() +
            NativeStringDecoder.decodeString(byteArrayOf(), 232) + getMinIntervalOrEmpty() +
            StringDecoder.decodeString(byteArrayOf(), 118) + getMaxIntervalOrEmpty() +
            StringDecoder.decodeString(byteArrayOf(), 180) + getHighAdFasOrEmpty() + ")"
    }
}
