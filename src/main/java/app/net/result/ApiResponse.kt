/*
 * Holds an API reply, with Gson mapping the code, message, status, data and mT keys onto
 * properties. Results are judged by the numeric code through isSuccess and isError, or by the
 * status string. The companion builds error and success replies that carry fixed messages.
 */
package app.net.result

import com.google.gson.annotations.SerializedName
import app.util.strings.builder.TextBuilder
import app.util.text.codec.bytes.ByteStringDecoder
import com.oh.xbt.StringDecoder

data class ApiResponse<T>(
    @SerializedName("code") var code: Int = 0,
    @SerializedName("message") var message: String? = "",
    @SerializedName("status") var status: String = "",
    @SerializedName("data") var data: T? = null,
    @SerializedName("mT") var meta: String = ""
) {
    companion object {
        val SUCCESS_CODE: Int = 200
        val ERROR_CODE: Int = -1

        /**
         * Defaults to ERROR_CODE, so create() with no arguments yields a reply whose isError() is
         * true and whose data is null.
         */
        fun <T> create(code: Int = ERROR_CODE, message: String? = ByteStringDecoder.decode(byteArrayOf(), 63)) =
            ApiResponse<T>(code, message, "", null, "")

        fun <T> success(data: T) =
            ApiResponse(SUCCESS_CODE, StringDecoder.decode(byteArrayOf(), 224), "", data, "")
    }

    /**
     * A code other than 200 or -1, such as 404, makes both isSuccess and isError return false.
     */
    fun isSuccess() = code == SUCCESS_CODE
    fun isError() = code == ERROR_CODE
    fun isStatusSuccess() = status == ByteStringDecoder.decode(byteArrayOf(), 179)

    // The field labels are stored encoded and decoded while building the text.
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 233)).append(code)
            .append(ByteStringDecoder.decode(byteArrayOf(), 124)).append(message)
            .append(ByteStringDecoder.decode(byteArrayOf(), 219)).append(status)
            .append(StringDecoder.decode(byteArrayOf(), 185))
        // A null data appends the text null, because StringBuilder.append(String?) writes that
        // word for a null reference.
        val withData = builder.append(data?.toString())
            .append(ByteStringDecoder.decode(byteArrayOf(), 96)).append(meta)
        // The builder is passed to TextBuilder.finishString, which produces the returned text.
        return TextBuilder.finishString(byteArrayOf(-103, -80), 159, withData)
    }
}
