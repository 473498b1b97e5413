/*
 * Holds string settings tagged with JsonField keys and turns each into a yes/no answer by
 * comparing the stored text with a value that StringDecoder.decode or decryptBase64 produces at
 * call time. Callers read the fields or call a check method, and no shown method changes state,
 * though every field is a mutable var. The checks treat missing values differently, so a null or
 * empty field can read as true, false or a plain mismatch depending on the method.
 */
package app.ads.config3

import app.ads.config3.JsonField as Key
import app.ads.config3.JsonField as PrefKey
import app.crypto.strings.decryptBase64
import com.m.codec.StringDecoder

/**
 * Only tool, numberOne and optionOne have no default; the others start as an empty string or as a
 * decoded value.
 */
data class GameConfig(
    @field:PrefKey("tool") var tool: String?,
    @field:Key("n1") var numberOne: String?,
    @field:Key("o1") var optionOne: String?,
    @field:PrefKey("phone") var phone: String? = "",
    @field:PrefKey("ggl") var google: String? = "",
    @field:PrefKey("ccy") var currency: String? = "",
    @field:PrefKey("wd") var withdraw: String? = "",
    @field:PrefKey("lottery") var lottery: String? = "",
    @field:PrefKey("yx") var promotion: String? = "",
    @field:Key("p1") var portOne: String? = "",
    @field:PrefKey("csy") var customerService: String? = "",
    @field:PrefKey("r_enable") var routingEnable: String? = StringDecoder.decode(byteArrayOf(), 47),
    @field:PrefKey("r_enable2") var routingEnable2: String? = StringDecoder.decode(byteArrayOf(), 28),
    @field:PrefKey("r_report") var routingReport: String? = StringDecoder.decode(byteArrayOf(), 62),
    @field:PrefKey("c_enable") var cashEnable: String? = decryptBase64(byteArrayOf(), 92),
    @field:PrefKey("z_enable") var zoneEnable: String = StringDecoder.decode(byteArrayOf(), 2),
    @field:PrefKey("z_actType") var zoneActivityType: String = StringDecoder.decode(byteArrayOf(), 13),
) {

    fun hasPromotion(): Boolean {
        // A null or empty promotion counts as present, the opposite of customerService below,
        // which counts as absent in that case.
        return if (promotion.isNullOrEmpty()) {
            true
        } else {
            promotion == StringDecoder.decode(byteArrayOf(), 74)
        }
    }

    fun hasCustomerService(): Boolean {
        // Null or empty returns false before any decoding is done.
        return if (customerService.isNullOrEmpty()) {
            false
        } else {
            customerService == StringDecoder.decode(byteArrayOf(), 88)
        }
    }

    fun isGoogleFlag(): Boolean {
        // The == comparison on String? is null-safe, so a null google only affects the result and
        // raises no error.
        return google == StringDecoder.decode(byteArrayOf(), 48)
    }

    fun isWithdrawFlag(): Boolean {
        return withdraw == StringDecoder.decode(byteArrayOf(), 215)
    }

    fun isToolMatch(): Boolean {
        return tool == decryptBase64(byteArrayOf(), 96)
    }

    fun hasRoutingReport(): Boolean {
        // Follows the same rule as hasCustomerService, where null or empty gives false.
        return if (routingReport.isNullOrEmpty()) false else routingReport == StringDecoder.decode(byteArrayOf(), 6)
    }

    fun isPhoneSet(): Boolean {
        return phone == StringDecoder.decode(byteArrayOf(), 4)
    }

    fun isNumberOneFlag(): Boolean {
        return numberOne == decryptBase64(byteArrayOf(), 148)
    }

    fun isPortOneSet(): Boolean {
        return portOne == decryptBase64(byteArrayOf(), 66)
    }

    fun isRoutingEnable2Off(): Boolean {
        // A null routingEnable2 answers true, the same as a match, although its default is a
        // decoded value rather than null.
        return if (routingEnable2 == null) true else routingEnable2 == StringDecoder.decode(byteArrayOf(), 113)
    }

    fun isLotteryFlag(): Boolean {
        return lottery == decryptBase64(byteArrayOf(), 143)
    }

    fun isZoneNotEnabled(): Boolean {
        // This comparison is negated, so any stored text that differs from the decoded value makes
        // the result true.
        return zoneEnable != decryptBase64(byteArrayOf(), 172)
    }

    fun isCurrencyFlag(): Boolean {
        return currency == decryptBase64(byteArrayOf(), 4)
    }

    fun isCashEnabled(): Boolean {
        // Non-empty text is required before the comparison is made.
        return cashEnable.isNullOrEmpty().not() && (cashEnable == decryptBase64(byteArrayOf(), 147))
    }

    fun isRoutingEnableOff(): Boolean {
        // As with routingEnable2, a null field yields true.
        return if (routingEnable == null) true else routingEnable == decryptBase64(byteArrayOf(), 253)
    }

    // Only a subset of the fields is included.
    override fun toString(): String {
        // Each decoded label comes before its field, and string concatenation prints any null
        // field as "null".
        return StringDecoder.decode(byteArrayOf(), 36) + tool +
            StringDecoder.decode(byteArrayOf(), 67) + numberOne +
            decryptBase64(byteArrayOf(), 129) + optionOne +
            decryptBase64(byteArrayOf(), 72) + phone +
            decryptBase64(byteArrayOf(), 119) + lottery +
            decryptBase64(byteArrayOf(), 87) + google +
            decryptBase64(byteArrayOf(), 218) + currency +
            StringDecoder.decode(byteArrayOf(), 168) + promotion +
            StringDecoder.decode(byteArrayOf(), 17) + portOne +
            decryptBase64(byteArrayOf(), 18) + customerService
    }
}
