/*
 * Carries a result as a status code, optional error message and optional payload, built through
 * companion factories for success and error. isSuccess checks the code against SUCCESS_STATUS, and
 * toString joins labels decoded at runtime with the three field values.
 */
package app.state

import app.crypto.strings.StringDecryptor
import app.crypto.text.TextBuilder
import com.m.codec.StringDecoder

data class Resource<T>(
    var statusCode: Int,
    var errorMessage: String? = null,
    var payload: T? = null
) {
    /**
     * Only code 0 counts as success, so any custom code passed to error reads as a failure.
     */
    val isSuccess: Boolean get() = statusCode == SUCCESS_STATUS

    val data: T? get() = payload

    // Alan etiketleri çalışma anında çözülerek oluşturulur.
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decodeString(byteArrayOf(), 211)).append(statusCode)
            .append(StringDecoder.decodeString(byteArrayOf(), 140)).append(errorMessage)
            .append(StringDecryptor.decryptBase64(byteArrayOf(), 79)).append(payload)
        return TextBuilder.appendAndBuild(byteArrayOf(41), 40, builder)
    }

    companion object {
        val SUCCESS_STATUS = 0
        val ERROR_STATUS = 1

        fun <T> success(data: T?): Resource<T> =
            Resource(SUCCESS_STATUS, StringDecryptor.decryptBase64(byteArrayOf(), 2), data)

        fun <T> error(message: String?): Resource<T> = Resource(ERROR_STATUS, message)

        /**
         * Called with no arguments, this gives code 1 and a decoded default message.
         */
        fun <T> error(code: Int = ERROR_STATUS, message: String? = StringDecoder.decodeString(byteArrayOf(), 193)): Resource<T> =
            Resource(code, message)
    }
}
