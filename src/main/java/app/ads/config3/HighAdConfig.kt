/*
 * Carries high-ad settings: an optional style list plus interval and highAdFas strings, mapped to
 * JSON through Gson's SerializedName, with minInterval and highAdFas starting from decoded values.
 */
package app.ads.config3

import app.crypto.strings.StringDecoder
import com.google.gson.annotations.SerializedName as JsonName

class HighAdConfig {
    @JsonName("highAdStyle")
    var highAdStyle: List<HighAdSettings.HighAdStyle>?=null
    @JsonName("minInterval")
    var minInterval: String? = StringDecoder.decodeString(byteArrayOf(), 73)
    @JsonName("maxInterval")
    var maxInterval: String? = ""
    @JsonName("highAdFas")
    var highAdFas: String = StringDecoder.decodeString(byteArrayOf(), 129)
}
