/*
 * Builds one-entry analytics parameter maps that describe a failure, with keys and most values
 * produced at runtime by NativeStringDecoder or decryptBase64. fromThrowable picks the entry by
 * the runtime type of the throwable, fromMessage wraps a caller's text and fromCode wraps a
 * numeric code. Every call returns a new map, and the public field constants are computed once,
 * when the object is first initialized.
 */
package app.analytics.report

import android.net.ParseException
import androidx.collection.arrayMapOf
import api.ApiException
import app.crypto.strings.decryptBase64
import com.google.gson.JsonParseException
import com.m.codec.NativeStringDecoder
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.jvm.JvmStatic
import org.json.JSONException

/** Builds analytics parameter maps that describe a failure. */
object ErrorMapper {
    /**
     * Public constants exposed as static fields through JvmField, computed once by the decoder
     * when the object loads.
     */
    @JvmField
    val ERROR_CODE: String = NativeStringDecoder.decode(byteArrayOf(), 164)

    @JvmField
    val ERROR_MESSAGE: String = NativeStringDecoder.decode(byteArrayOf(), 51)

    @JvmField
    val ERROR_TYPE: String = decryptBase64(byteArrayOf(), 247)

    @JvmField
    val ERROR_DETAIL: String = NativeStringDecoder.decode(byteArrayOf(), 104)

    private val PARAM_REASON: String = NativeStringDecoder.decode(byteArrayOf(), 140)
    private val PARAM_HOST: String = decryptBase64(byteArrayOf(), 234)
    private val PARAM_STATUS: String = NativeStringDecoder.decode(byteArrayOf(), 88)

    /**
     * The first matching branch wins, so a throwable that is an instance of several listed types
     * gets the entry of the earliest one. Only ApiException and ConfigException add data from the
     * throwable itself; every other branch, including the fallback, yields a fixed key and value.
     */
    @JvmStatic
    fun fromThrowable(throwable: Throwable): Map<String, String> = when (throwable) {
        is ApiException -> arrayMapOf(
            decryptBase64(byteArrayOf(), 251) to throwable.code.toString()
        )
        is JsonParseException -> arrayMapOf(
            decryptBase64(byteArrayOf(), 131) to NativeStringDecoder.decode(byteArrayOf(), 110)
        )
        is JSONException -> arrayMapOf(
            NativeStringDecoder.decode(byteArrayOf(), 61) to NativeStringDecoder.decode(byteArrayOf(), 249)
        )
        is ParseException -> arrayMapOf(
            decryptBase64(byteArrayOf(), 69) to decryptBase64(byteArrayOf(), 23)
        )
        is ConnectException -> arrayMapOf(
            NativeStringDecoder.decode(byteArrayOf(), 137) to decryptBase64(byteArrayOf(), 114)
        )
        is UnknownHostException -> arrayMapOf(
            decryptBase64(byteArrayOf(), 11) to NativeStringDecoder.decode(byteArrayOf(), 157)
        )
        is ConfigException -> arrayMapOf(
            NativeStringDecoder.decode(byteArrayOf(), 227) to
                NativeStringDecoder.decode(byteArrayOf(), 59) + throwable.detail
        )
        else -> arrayMapOf(
            NativeStringDecoder.decode(byteArrayOf(), 178) to decryptBase64(byteArrayOf(), 110)
        )
    }

    /**
     * The message is stored unchanged as the value, so an empty message yields an entry with an
     * empty value.
     */
    @JvmStatic
    fun fromMessage(message: String): Map<String, String> =
        arrayMapOf(NativeStringDecoder.decode(byteArrayOf(), 116) to message)

    /**
     * The key comes from the same decoder arguments as the JSONException key; a code of 404
     * becomes the value "404".
     */
    @JvmStatic
    fun fromCode(code: Int): Map<String, String> =
        arrayMapOf(NativeStringDecoder.decode(byteArrayOf(), 61) to code.toString())
}
