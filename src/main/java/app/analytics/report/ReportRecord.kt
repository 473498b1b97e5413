/*
 * Holds one report entry whose fields serialize under short JSON keys, with several defaults
 * produced by string decoders when the record is built; helpers read the action type as a number
 * and compare two counters with decoded reference strings.
 */
package app.analytics.report

import app.crypto.strings.StringCrypto
import app.json.mapper.annotations.JsonName
import com.m.codec.NativeStringDecoder

data class ReportRecord(
  @field:JsonName("atCtr")
  var atCounter: String? = null,
  @field:JsonName("atTime")
  var atTime: Long = 0L,
  @field:JsonName("reportCtr")
  var reportCounter: String? = NativeStringDecoder.decode(byteArrayOf(), 60),
  @field:JsonName("actType")
  var actionType: String = StringCrypto.decryptBase64(byteArrayOf(), 41),
  @field:JsonName("sfCtr")
  var sfCounter: String? = StringCrypto.decryptBase64(byteArrayOf(), 99),
  @field:JsonName("scit")
  var scitToken: String? = NativeStringDecoder.decode(byteArrayOf(), 85)
) {

  // Falls back to 0 when the action type is not a number
  fun getActionTypeAsInt(): Int = try {
    // For example, "7" gives 7, while "x" or "" throws and gives 0.
    actionType.toInt()
  } catch (_: Exception) {
    0
  }

  /**
   * The reference string is decoded again on every call rather than cached.
   */
  fun isReportCounterDefault(): Boolean =
    reportCounter == StringCrypto.decryptBase64(byteArrayOf(), 72)

  fun isAtCounterDefault(): Boolean =
    atCounter == StringCrypto.decryptBase64(byteArrayOf(), 226)
}
