/*
 * Generic JSON response envelope: Gson fills data, sid and errno from same-named keys, and
 * toString joins decoded label fragments with each field value.
 */
package app.feed.cpu

import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder
import com.google.gson.annotations.SerializedName as PrefKey
import java.io.Serializable

open class ApiResponse<T> : Serializable {
    @PrefKey("data")
    var data: T? = null

    @PrefKey("sid")
    var sid = ""

    /**
     * Stays -1 unless the JSON supplies errno.
     */
    @PrefKey("errno")
    var errno = -1

    override fun toString(): String {
        return NativeStringDecoder.decode(byteArrayOf(), 158) + errno +
                decryptBase64(byteArrayOf(), 171) + sid +
                NativeStringDecoder.decode(byteArrayOf(), 228) + data + ")"
    }
}
