/*
 * Holds a status record whose fields are filled from the Gson keys shown. It offers a check on the
 * state value and a text form built from labelled fields.
 */
package app.feed.cpu

import app.common.crypto.strings.cipher.StringCrypt
import app.common.text.builder.BuilderUtils
import com.google.gson.annotations.SerializedName as PrefKey
import com.m.codec.StringDecoder
import java.io.Serializable

class ApiStatus : Serializable {

    @PrefKey("name")
    val name: String = ""

    @PrefKey("c")
    val code: String = ""

    @PrefKey("status")
    val state: String = ""

    /**
     * True only when state matches the string StringDecoder returns for key 173. The decode runs
     * again on every read.
     */
    val isOk: Boolean get() = state == StringDecoder.decodeString(byteArrayOf(), 173)

    /**
     * Appends name, code and state, each after its own decoded label. BuilderUtils then finishes
     * the text with its ending.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decodeString(byteArrayOf(), 29)).append(name)
            .append(StringCrypt.decryptBase64(byteArrayOf(), 140)).append(code)
            .append(StringDecoder.decodeString(byteArrayOf(), 3)).append(state)
        return BuilderUtils.buildWithEnding(byteArrayOf(), 36, builder)
    }
}
