/*
 * Holds one message record as a serializable bean whose fields carry JsonField keys under the
 * alias PrefKey. Each nullable raw field pairs with a read-only view that never returns null. The
 * icon, text and button raw fields start as empty strings, while finshMsg and loadingMsg start
 * null so that their getters supply decoded defaults. The companion fills TAG and key1 once, when
 * it is initialized.
 */
package app.ads.config3

import app.crypto.strings.decryptBase64
import app.ads.config3.JsonField as PrefKey
import app.platform.env.config.runtime.info.AppConfig
import com.m.codec.NativeStringDecoder
import java.io.Serializable

class MessageBean : Serializable {

    @PrefKey(value = "msgId")
    var msgId: String = ""

    @PrefKey(value = "msgType")
    var msgType: String = ""

    @PrefKey(value = "icon1")
    var icon1Raw: String? = ""

    val icon1: String
        get() = icon1Raw ?: ""

    @PrefKey(value = "text1")
    var text1Raw: String? = ""

    val text1: String
        get() = text1Raw ?: ""

    @PrefKey(value = "icon2")
    var icon2Raw: String? = ""

    val icon2: String
        get() = icon2Raw ?: ""

    @PrefKey(value = "text2")
    var text2Raw: String? = ""

    val text2: String
        get() = text2Raw ?: ""

    @PrefKey(value = "btnText")
    var btnTextRaw: String? = ""

    val btnText: String
        get() = btnTextRaw ?: ""

    @PrefKey(value = "per")
    var per: String = NativeStringDecoder.decodeString(byteArrayOf(), 236)

    @PrefKey(value = "finshMsg")
    var finshMsgRaw: String? = null

    /**
     * The fallback is decoded again on each read while finshMsgRaw stays null, because the result
     * is not stored.
     */
    val finshMsg: String
        get() = finshMsgRaw ?: NativeStringDecoder.decodeString(byteArrayOf(), 57)

    @PrefKey(value = "loadingMsg")
    var loadingMsgRaw: String? = null

    val loadingMsg: String
        get() = loadingMsgRaw ?: decryptBase64(byteArrayOf(), 206)

    companion object {
        val TAG: String = AppConfig.tag()

        @JvmField
        val key1: String = decryptBase64(byteArrayOf(), 169)

    }
}
