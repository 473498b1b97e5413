/*
 * Holds authorization state for one app id: a fixed appId, a mutable scope and nonce, and optional
 * code and app-id records. The two nested data classes are mapped by Gson through their serialized
 * field names, and each overrides toString to wrap its field values in encoded fragments. The
 * companion holds mode constants and decoded label strings.
 */
package app.store.auth

import app.util.codec.text.strings.EncodedText
import com.google.gson.annotations.SerializedName
import app.util.format.builder.TextBuilder
import com.oh.xbt.StringDecoder

class AuthConfig(val appId: String) {
    var codeInfo: AuthCodeInfo? = null
    var scope: String = StringDecoder.decode(byteArrayOf(), 202)
    var appIdInfo: AppIdInfo? = null
    var nonce = ""

    /**
     * This is a plain string content comparison against the id given at construction, which cannot
     * change afterwards.
     */
    fun equalsAppId(appId: String): Boolean {
        return this.appId == appId
    }

    /**
     * Gson fills appId from the "appid" key, and a missing key leaves it null.
     */
    data class AppIdInfo(@field:SerializedName("appid") val appId: String?) {
        // Text is assembled from encoded fragments.
        override fun toString(): String {
            val builder = StringBuilder()
                .append(EncodedText.decode(byteArrayOf(), 189)).append(appId)
            return TextBuilder.appendAndBuild(byteArrayOf(31), 131, builder)
        }
    }

    /**
     * Only appId is nullable here, while code is declared non-null.
     */
    data class AuthCodeInfo(
        @field:SerializedName("appid")
        val appId: String?,
        @field:SerializedName("code")
        val code: String,
    ) {
        // Text is assembled from encoded fragments.
        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 215)).append(appId)
                .append(EncodedText.decode(byteArrayOf(), 56)).append(code)
            return TextBuilder.appendTailAndBuild(byteArrayOf(), 142, builder)
        }
    }

    companion object {
        const val MODE_DEFAULT = 0
        const val MODE_ALT = 1
        const val MODE_THIRD = 2

        @JvmField
        val TAG: String = EncodedText.decode(byteArrayOf(), 230)

        @JvmField
        val LABEL: String = StringDecoder.decode(byteArrayOf(), 254)

        @JvmField
        val EXTRA: String = StringDecoder.decode(byteArrayOf(), 77)
    }
}
